/*
 * Turns a throttling error response into a ThrottlingException. The retry delay comes from the
 * Retry-After header and the message from the JSON body.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ThrottlingException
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

internal class ThrottlingExceptionDeserializer : HttpDeserialize<ThrottlingException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ThrottlingException {
        val builder = ThrottlingException.Builder()
        // The header is parsed with String.toInt, so "5" sets retryAfterSeconds to 5. A
        // non-integer value throws NumberFormatException before the body is read, and a missing
        // header leaves the field unset.
        response.headers["Retry-After"]?.let { builder.retryAfterSeconds = it.toInt() }
        response.body.readAll()?.let { payload ->
            deserializeThrottlingExceptionError(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Only Message is read and every other member of the body is skipped. The builder's
 * retryAfterSeconds keeps whatever the header step set.
 */
internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
