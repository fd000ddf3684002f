/*
 * Reads one JSON object into a CoreNetworkSegment. Name is stored as a string, and EdgeLocations
 * and SharedSegments are read as lists of strings. Both lists use the same element loop. Unknown
 * keys are skipped, and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkSegment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCoreNetworkSegmentDocument(deserializer: Deserializer): CoreNetworkSegment {
    val builder = CoreNetworkSegment.Builder()
    val EDGELOCATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EdgeLocations"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SHAREDSEGMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SharedSegments"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EDGELOCATIONS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SHAREDSEGMENTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list is built in input order from the array's string elements.
                EDGELOCATIONS_DESCRIPTOR.index -> builder.edgeLocations = deserializer.deserializeList(EDGELOCATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null array elements are consumed and dropped, so ["a", null, "b"] yields
                        // ["a", "b"].
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // This list is read the same way as EdgeLocations, and null entries are dropped
                // here too.
                SHAREDSEGMENTS_DESCRIPTOR.index -> builder.sharedSegments = deserializer.deserializeList(SHAREDSEGMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                // A null index ends the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
