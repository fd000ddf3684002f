/*
 * Turns an HTTP response for the attachment delete call into a DeleteAttachmentResponse, or throws
 * a typed exception. deserialize checks the status first and, on failure, hands the response to
 * throwDeleteAttachmentError. On success the body is read whole and walked as a JSON object whose
 * only recognised member is "Attachment". On failure the error code is parsed from headers and
 * payload, mapped to a specific exception deserializer, and the result gets error metadata from a
 * response rebuilt around the payload that was already read.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteAttachmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DeleteAttachmentOperationDeserializer : HttpDeserialize<DeleteAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAttachmentResponse {
        // throwDeleteAttachmentError returns Nothing, so execution gets past this line only for
        // success statuses.
        if (!response.status.isSuccess()) throwDeleteAttachmentError(context, response)

        val builder = DeleteAttachmentResponse.Builder()
        // A null body skips parsing, so build() returns a response with no attachment set instead
        // of failing.
        response.body.readAll()?.let { deserializeDeleteAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDeleteAttachmentError(context: ExecutionContext, call: HttpResponse): Nothing {
    val payload = call.body.readAll()
    // readAll consumes the body stream, so the bytes are wrapped back into a response that the
    // per-code deserializers and the metadata step can still read.
    val wrappedCall = call.withPayload(payload)

    // If the payload cannot be parsed as a restJson1 error, a generic NetworkManagerException is
    // thrown with the parse failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.headers, payload)
    } catch (ex: Exception) {
        val ex = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        ex.setAseErrorMetadata(wrappedCall, null)
        throw ex
    }

    // Codes are matched as exact strings; an unlisted code such as "SomethingElse" falls through
    // to a generic exception that carries the service's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> NetworkManagerException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedCall, errorDetails)
    throw ex
}

internal fun deserializeDeleteAttachmentOperationBody(builder: DeleteAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call, and each field's index comes from the order in which
    // it is added to OBJ_DESCRIPTOR.
    val ATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Attachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members are read until findNextFieldIndex returns null at the end of the object, and
        // unknown members are skipped, so extra fields sent by the service do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATTACHMENT_DESCRIPTOR.index -> builder.attachment = deserializeAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
