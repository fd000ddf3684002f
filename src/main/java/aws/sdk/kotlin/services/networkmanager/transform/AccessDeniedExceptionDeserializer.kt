/*
 * Turns an HTTP error response into an AccessDeniedException. deserialize reads the whole body
 * and, if there is one, deserializeAccessDeniedExceptionError parses it as JSON into the builder.
 * The exception is then built whether or not a body was present.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AccessDeniedException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AccessDeniedExceptionDeserializer : HttpDeserialize<AccessDeniedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // When readAll returns null, the parse step is skipped and the exception has a null
        // message.
        response.body.readAll()?.let { payload ->
            deserializeAccessDeniedExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Walks the JSON object's fields: "Message" fills builder.message, any other key is
        // skipped, and a null index means the object has ended.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
