/*
 * Turns the HTTP response of a create-link call into a CreateLinkResponse, or throws a typed
 * exception. On a success status, the body is read once and parsed as a JSON object in which only
 * the "Link" member is kept. On any other status, throwCreateLinkError buffers the body and reads
 * the error code from the headers and payload. It then picks a matching exception deserializer and
 * attaches service error metadata before throwing.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateLinkResponse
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

class CreateLinkOperationDeserializer : HttpDeserialize<CreateLinkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLinkResponse {
        // throwCreateLinkError returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwCreateLinkError(context, response)

        val builder = CreateLinkResponse.Builder()
        // When readAll yields null, nothing is parsed and the response is built with link left
        // unset.
        response.body.readAll()?.let { deserializeCreateLinkOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateLinkError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body stream, so the wrapped response carries the buffered bytes
    // that each exception deserializer reads again.
    val wrappedResponse = response.withPayload(payload)

    // If the payload cannot be parsed as a restJson1 error, a generic NetworkManagerException is
    // thrown instead, with the parse failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code not listed falls to a generic NetworkManagerException that carries only the service
    // message.
    val error = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // The metadata is attached to whichever exception was chosen, so typed and generic errors
    // expose the same response details.
    setAseErrorMetadata(error, wrappedResponse, errorDetails)
    throw error
}

internal fun deserializeCreateLinkOperationBody(builder: CreateLinkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LINK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Link"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LINK_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object ends; unknown members are skipped, so
        // extra fields in the payload do not cause a failure.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LINK_DESCRIPTOR.index -> builder.link = deserializeLinkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
