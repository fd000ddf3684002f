/*
 * Reads one JSON object into a CoreNetworkPolicyError, storing ErrorCode, Message and Path as
 * plain strings. This is the element reader used for policy error lists elsewhere in this package.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCoreNetworkPolicyErrorDocument(deserializer: Deserializer): CoreNetworkPolicyError {
    val builder = CoreNetworkPolicyError.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
    }

    // Keys are taken in input order until the object ends, and a repeated key keeps its last
    // value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                PATH_DESCRIPTOR.index -> builder.path = deserializeString()
                // The null index ends the object; unknown keys fall to skipValue so that the
                // reader stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
