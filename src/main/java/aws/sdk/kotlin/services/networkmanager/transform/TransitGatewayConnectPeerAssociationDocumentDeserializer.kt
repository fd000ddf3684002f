/*
 * Reads a JSON transit gateway connect peer association into a
 * TransitGatewayConnectPeerAssociation. Four members are copied as strings, and State is mapped
 * through TransitGatewayConnectPeerAssociationState.fromValue. Members may arrive in any order,
 * unknown ones are skipped, and the builder is built once the object closes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.TransitGatewayConnectPeerAssociation
import aws.sdk.kotlin.services.networkmanager.model.TransitGatewayConnectPeerAssociationState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTransitGatewayConnectPeerAssociationDocument(deserializer: Deserializer): TransitGatewayConnectPeerAssociation {
    val builder = TransitGatewayConnectPeerAssociation.Builder()
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceId"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TRANSITGATEWAYCONNECTPEERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayConnectPeerArn"))
    // The field() calls register these five descriptors with the object descriptor, and that is
    // where the index each when branch matches comes from. Adding a member needs both a descriptor
    // here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEID_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LINKID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TRANSITGATEWAYCONNECTPEERARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEVICEID_DESCRIPTOR.index -> builder.deviceId = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                LINKID_DESCRIPTOR.index -> builder.linkId = deserializeString()
                // State is the only member not kept as text: the string is handed to fromValue,
                // and the builder holds the enum value it returns.
                STATE_DESCRIPTOR.index -> builder.state = TransitGatewayConnectPeerAssociationState.fromValue(deserializeString())
                TRANSITGATEWAYCONNECTPEERARN_DESCRIPTOR.index -> builder.transitGatewayConnectPeerArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
