/*
 * Builds a ConflictException from an HTTP error response. deserialize reads the full body and,
 * when present, passes the bytes to deserializeConflictExceptionError. That function fills the
 * builder from the JSON fields Message, ResourceId and ResourceType before the exception is built.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConflictException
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

internal class ConflictExceptionDeserializer : HttpDeserialize<ConflictException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ConflictException {
        val builder = ConflictException.Builder()
        // A null body skips parsing, giving an exception whose message, resourceId and
        // resourceType are all null.
        response.body.readAll()?.let { payload ->
            deserializeConflictExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeConflictExceptionError(builder: ConflictException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    // Only these three keys are recognised; the loop below compares each key's index against these
    // descriptors.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order. For example,
            // {"ResourceId":"r","Extra":1,"Message":"m"} sets resourceId to "r" and message to
            // "m", skips Extra, and leaves resourceType null.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
