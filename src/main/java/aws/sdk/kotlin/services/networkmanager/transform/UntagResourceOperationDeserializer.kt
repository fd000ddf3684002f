/*
 * Turns the HTTP response of an UntagResource call into either a result or a thrown exception.
 * deserialize checks the status first. A success yields an empty UntagResourceResponse. Any other
 * status goes to throwUntagResourceError, which reads the body, extracts an error code and maps it
 * to a typed exception.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UntagResourceOperationDeserializer : HttpDeserialize<UntagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UntagResourceResponse {
        // throwUntagResourceError returns Nothing, so the build below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwUntagResourceError(context, response)
        // The response has no body members.
        return UntagResourceResponse.Builder().build()
    }
}

private suspend fun throwUntagResourceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has been read here, so the per-code deserializers below receive the wrapped
    // response carrying these bytes.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error becomes a generic
        // NetworkManagerException, with the parse failure as its cause and no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
            throw it
        }
    }
    // Codes not listed here fall back to a plain NetworkManagerException built from the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
