/*
 * Writes a CoreNetworkSegmentEdgeIdentifier as one JSON object with up to three string fields. It
 * uses the same JSON names that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkSegmentEdgeIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCoreNetworkSegmentEdgeIdentifierDocument(serializer: Serializer, input: CoreNetworkSegmentEdgeIdentifier) {
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKID_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
    }
    // Each property is written only when it is non-null, so an input with every property null
    // produces an object with no fields.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in this order: CoreNetworkId, then EdgeLocation, then SegmentName.
        input.coreNetworkId?.let { field(CORENETWORKID_DESCRIPTOR, it) }
        input.edgeLocation?.let { field(EDGELOCATION_DESCRIPTOR, it) }
        input.segmentName?.let { field(SEGMENTNAME_DESCRIPTOR, it) }
    }
}
