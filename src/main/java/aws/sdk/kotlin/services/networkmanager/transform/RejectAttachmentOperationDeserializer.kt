/*
 * Turns the HTTP response of RejectAttachment into a RejectAttachmentResponse, or into a thrown
 * exception. A success status leads to the body parser, which fills only the Attachment field. Any
 * other status goes to throwRejectAttachmentError. That function reads the error details from
 * headers and payload, picks a typed exception by error code, attaches response metadata and
 * throws it.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.RejectAttachmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class RejectAttachmentOperationDeserializer : HttpDeserialize<RejectAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RejectAttachmentResponse {
        // throwRejectAttachmentError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwRejectAttachmentError(context, response)

        val builder = RejectAttachmentResponse.Builder()
        // If readAll yields null, no parsing happens and the response is built with every field
        // unset.
        response.body.readAll()?.let { deserializeRejectAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwRejectAttachmentError(context: ExecutionContext, call: HttpResponse): Nothing  {
    // The body is read once here. withPayload then rebuilds the response around those bytes, so
    // the typed deserializers below can read the payload again.
    val payload = call.body.readAll()
    val wrappedResponse = call.withPayload(payload)

    // If the error body itself can't be parsed, a generic NetworkManagerException is thrown. It
    // wraps the cause and carries the response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.headers, payload)
    } catch (ex: Exception) {
        val wrapper = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        wrapper.setAseErrorMetadata(wrappedResponse)
        throw wrapper
    }

    // Each known error code picks its own deserializer. An unrecognised code, for example one the
    // service adds later, falls back to a plain NetworkManagerException with the parsed message.
    val ex: NetworkManagerException =     when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Metadata is attached after construction, so every branch above gets the same request and
    // error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * The loop visits fields in whatever order the JSON gives them. Keys other than Attachment are
 * skipped with skipValue, so extra fields don't break parsing.
 */
private fun deserializeRejectAttachmentOperationBody(builder: RejectAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Attachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTACHMENT_DESCRIPTOR.index -> builder.attachment = deserializeAttachmentDocument(deserializer)
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
