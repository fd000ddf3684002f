/*
 * Turns the HTTP response of a DeleteLink call into either a DeleteLinkResponse or a thrown
 * exception. deserialize checks the status first and hands any non-success response to
 * throwDeleteLinkError, which never returns, so only successful responses reach the body parser.
 * On success the whole body is read and, when present, deserializeDeleteLinkOperationBody fills
 * the builder's link from the JSON object before build is called. The error path reads the body
 * once and passes a wrapped response carrying those bytes to the per-error deserializers.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.DeleteLinkResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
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

internal class DeleteLinkOperationDeserializer : HttpDeserialize<DeleteLinkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteLinkResponse {
        if (!response.status.isSuccess()) {
            throwDeleteLinkError(context, response)
        }

        val builder = DeleteLinkResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder untouched, so the response is built with no link set.
        if (payload != null) {
            deserializeDeleteLinkOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwDeleteLinkError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the bytes are attached to a wrapped response that each error
    // deserializer below reads from.
    val wrappedResponse = response.withPayload(payload)
    // If the error envelope cannot be parsed, a generic NetworkManagerException carrying the cause
    // is thrown, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The error code picks a matching deserializer; an unrecognised code such as "FooException"
    // falls back to a generic NetworkManagerException with the returned message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata, including the parsed error details, is attached to whichever exception was chosen
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteLinkOperationBody(builder: DeleteLinkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LINK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Link"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LINK_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass reads one field: Link is parsed as a nested document, any other field is
            // skipped, and null marks the end of the object.
            when (findNextFieldIndex()) {
                LINK_DESCRIPTOR.index -> builder.link = deserializeLinkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
