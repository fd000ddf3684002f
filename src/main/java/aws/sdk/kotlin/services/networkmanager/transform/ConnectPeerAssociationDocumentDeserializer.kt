/*
 * Builds a ConnectPeerAssociation from a JSON object with five named members, four copied as plain
 * strings and State converted through ConnectPeerAssociationState.fromValue. Each member name gets
 * a descriptor, and all of them are registered in one object descriptor. The deserializer then
 * reports which descriptor each incoming member matches until the object ends, and the builder is
 * built after that.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerAssociation
import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerAssociationState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeConnectPeerAssociationDocument(deserializer: Deserializer): ConnectPeerAssociation {
    val builder = ConnectPeerAssociation.Builder()
    val CONNECTPEERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectPeerId"))
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceId"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    // Only the descriptors listed here are known to this object; members matching none of them
    // reach the else branch and are skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTPEERID_DESCRIPTOR)
        field(DEVICEID_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LINKID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONNECTPEERID_DESCRIPTOR.index -> builder.connectPeerId = deserializeString()
                DEVICEID_DESCRIPTOR.index -> builder.deviceId = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                LINKID_DESCRIPTOR.index -> builder.linkId = deserializeString()
                // A null string leaves state unset; non-null text goes through
                // ConnectPeerAssociationState.fromValue instead of being kept raw.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()?.let { ConnectPeerAssociationState.fromValue(it) }
                // The loop ends only when findNextFieldIndex returns null; members may arrive in
                // any order, and a repeated member overwrites the earlier builder value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
