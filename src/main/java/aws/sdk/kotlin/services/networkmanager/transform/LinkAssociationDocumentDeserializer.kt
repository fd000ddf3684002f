/*
 * Reads one JSON object into a LinkAssociation through its builder, matching each key against four
 * string descriptors and skipping any other key. The link association state text is mapped to
 * LinkAssociationState through fromValue, while the three IDs are stored as read. The builder is
 * built once the end of the object is reached.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.LinkAssociation
import aws.sdk.kotlin.services.networkmanager.model.LinkAssociationState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLinkAssociationDocument(deserializer: Deserializer): LinkAssociation {
    val builder = LinkAssociation.Builder()
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceId"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LINKASSOCIATIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkAssociationState"))
    val LINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkId"))
    // The object descriptor lists the fields findNextFieldIndex can match; a descriptor missing
    // here would never be returned, and its key would be skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEID_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LINKASSOCIATIONSTATE_DESCRIPTOR)
        field(LINKID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass consumes one key and its value; null from findNextFieldIndex marks the end
            // of the object and leaves the loop.
            when (findNextFieldIndex()) {
                DEVICEID_DESCRIPTOR.index -> builder.deviceId = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                LINKASSOCIATIONSTATE_DESCRIPTOR.index -> builder.linkAssociationState = LinkAssociationState.fromValue(deserializeString())
                LINKID_DESCRIPTOR.index -> builder.linkId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys absent from the JSON leave the matching builder properties unset.
    return builder.build()
}
