/*
 * Reads one JSON object into a CoreNetworkSegmentEdgeIdentifier, storing CoreNetworkId,
 * EdgeLocation and SegmentName as plain strings. It mirrors the serializer for the same type in
 * this package, using the same three JSON names.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkSegmentEdgeIdentifier
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCoreNetworkSegmentEdgeIdentifierDocument(deserializer: Deserializer): CoreNetworkSegmentEdgeIdentifier {
    val builder = CoreNetworkSegmentEdgeIdentifier.Builder()
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKID_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
    }

    // Keys are read in any order until the object ends, and a repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                EDGELOCATION_DESCRIPTOR.index -> builder.edgeLocation = deserializeString()
                SEGMENTNAME_DESCRIPTOR.index -> builder.segmentName = deserializeString()
                // The null index ends the loop, and unknown keys are skipped by the branch that
                // follows.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
