/*
 * Turns a DeleteGlobalNetwork HTTP response into either a DeleteGlobalNetworkResponse or a thrown
 * exception. A non-success status goes to throwDeleteGlobalNetworkError, which maps the restJson1
 * error code to a typed exception. A success body is parsed into the builder's globalNetwork
 * field. Each path reads the body once with readAll, and the error path hands later deserializers
 * a response that wraps the saved bytes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteGlobalNetworkResponse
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

internal class DeleteGlobalNetworkOperationDeserializer : HttpDeserialize<DeleteGlobalNetworkResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteGlobalNetworkResponse {
        // This call returns Nothing, so the code below sees only success statuses.
        if (!response.status.isSuccess()) throwDeleteGlobalNetworkError(context, response)

        val builder = DeleteGlobalNetworkResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with globalNetwork left unset.
        if (payload != null) {
            deserializeDeleteGlobalNetworkOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwDeleteGlobalNetworkError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll drained the body, and the wrapped response lets each exception deserializer read the
    // same payload again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        // Pulls the error code and message from the headers and the JSON payload.
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still becomes a
        // NetworkManagerException, keeping the parse failure as its cause and setting metadata
        // with null details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Six known codes get their own exception types; any other code becomes a generic
    // NetworkManagerException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so every branch carries the response and
    // the error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDeleteGlobalNetworkOperationBody(builder: DeleteGlobalNetworkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val GLOBALNETWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GlobalNetwork"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GLOBALNETWORK_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; unknown
        // fields are skipped, so extra keys do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested document reader shares this deserializer and consumes the
                // GlobalNetwork object at the current position.
                GLOBALNETWORK_DESCRIPTOR.index -> builder.globalNetwork = deserializeGlobalNetworkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
