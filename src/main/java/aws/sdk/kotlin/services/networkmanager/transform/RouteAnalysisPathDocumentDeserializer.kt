/*
 * Reads a JSON route-analysis path object into a RouteAnalysisPath by scanning its members in
 * whatever order they arrive and filling a builder. The CompletionStatus object and each element
 * of the Path array go to their own document readers on the same deserializer, so those readers
 * continue from the current position. Members it does not know are skipped, and the builder is
 * built once the object closes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.PathComponent
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisPath
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRouteAnalysisPathDocument(deserializer: Deserializer): RouteAnalysisPath {
    val builder = RouteAnalysisPath.Builder()
    val COMPLETIONSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CompletionStatus"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPLETIONSTATUS_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                COMPLETIONSTATUS_DESCRIPTOR.index -> builder.completionStatus = deserializeRouteAnalysisCompletionDocument(deserializer)
                PATH_DESCRIPTOR.index -> builder.path = deserializer.deserializeList(PATH_DESCRIPTOR) {
                    val col0 = mutableListOf<PathComponent>()
                    // A null element is consumed with deserializeNull and left out, so [a, null,
                    // b] yields a two-element list.
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializePathComponentDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
