/*
 * Reads one JSON object into a NetworkRouteDestination through its builder, storing each of its
 * six registered members as a string. It also serves as the element reader for the Destinations
 * list in deserializeNetworkRouteDocument. It consumes exactly one object, leaving the reader at
 * the next list element or at the end of the list.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.NetworkRouteDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkRouteDestinationDocument(deserializer: Deserializer): NetworkRouteDestination {
    val builder = NetworkRouteDestination.Builder()
    val CORENETWORKATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkAttachmentId"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val TRANSITGATEWAYATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayAttachmentId"))
    // These registrations give each descriptor the index that findNextFieldIndex reports for its
    // JSON key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKATTACHMENTID_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
        field(TRANSITGATEWAYATTACHMENTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass reads one key; unknown keys are skipped along with their values, so nested
            // content in them is not misread as members of this object.
            when (findNextFieldIndex()) {
                CORENETWORKATTACHMENTID_DESCRIPTOR.index -> builder.coreNetworkAttachmentId = deserializeString()
                EDGELOCATION_DESCRIPTOR.index -> builder.edgeLocation = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                SEGMENTNAME_DESCRIPTOR.index -> builder.segmentName = deserializeString()
                TRANSITGATEWAYATTACHMENTID_DESCRIPTOR.index -> builder.transitGatewayAttachmentId = deserializeString()
                // Null means the object has ended.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Absent members stay unset, so a destination with only ResourceId has the other five
    // properties unassigned.
    return builder.build()
}
