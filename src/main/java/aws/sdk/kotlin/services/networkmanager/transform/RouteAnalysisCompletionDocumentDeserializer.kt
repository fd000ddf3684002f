/*
 * Reads one JSON object into a RouteAnalysisCompletion through its builder. ReasonCode and
 * ResultCode arrive as strings and are mapped to their enum types through fromValue. ReasonContext
 * is read as a string-to-string map, and unknown keys are skipped until the object closes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisCompletion
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisCompletionReasonCode
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisCompletionResultCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRouteAnalysisCompletionDocument(deserializer: Deserializer): RouteAnalysisCompletion {
    val builder = RouteAnalysisCompletion.Builder()
    val REASONCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReasonCode"))
    val REASONCONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ReasonContext"))
    val RESULTCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResultCode"))
    // Registering the three descriptors lets findNextFieldIndex report their indices; other keys
    // fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REASONCODE_DESCRIPTOR)
        field(REASONCONTEXT_DESCRIPTOR)
        field(RESULTCODE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                REASONCODE_DESCRIPTOR.index -> builder.reasonCode = RouteAnalysisCompletionReasonCode.fromValue(deserializeString())
                // The map is created anew each time ReasonContext appears and replaces any earlier
                // one.
                REASONCONTEXT_DESCRIPTOR.index -> builder.reasonContext = deserializer.deserializeMap(REASONCONTEXT_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // Reading the key first advances past it whether or not its value is null.
                        val k0 = key()
                        // Entries with a JSON null value are consumed and left out, so {"x":null}
                        // gives an empty map.
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                RESULTCODE_DESCRIPTOR.index -> builder.resultCode = RouteAnalysisCompletionResultCode.fromValue(deserializeString())
                // Null means the closing brace was reached.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members missing from the JSON stay unset on the built result.
    return builder.build()
}
