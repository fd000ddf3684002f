/*
 * Turns the HTTP response of the update-core-network call into an UpdateCoreNetworkResponse, or
 * throws a typed service exception. The class first checks the status. Failures go to
 * throwUpdateCoreNetworkError, which reads the restJson1 error code and picks a matching exception
 * deserializer. Success bodies go to deserializeUpdateCoreNetworkOperationBody, which fills a
 * response builder that deserialize then builds.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateCoreNetworkResponse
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

internal class UpdateCoreNetworkOperationDeserializer : HttpDeserialize<UpdateCoreNetworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateCoreNetworkResponse {
        // A non-success status never returns here, because throwUpdateCoreNetworkError is typed
        // Nothing and always throws.
        if (!response.status.isSuccess()) {
            throwUpdateCoreNetworkError(context, response)
        }

        val builder = UpdateCoreNetworkResponse.Builder()
        // When readAll gives null, no parsing happens and the response is built with coreNetwork
        // left unset.
        response.body.readAll()?.let { deserializeUpdateCoreNetworkOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws: either a parse-failure NetworkManagerException or the exception chosen from the
 * error code, each with error metadata attached.
 */
internal suspend fun throwUpdateCoreNetworkError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed into payload, so every error deserializer below is handed
    // wrappedResponse, which carries those bytes.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a readable restJson1 error still ends as a NetworkManagerException;
        // null is passed as details since none were parsed.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Codes that match none of the six known names, for example "SomethingNew", fall back to a
    // generic NetworkManagerException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is attached after choosing the exception, so specific and generic errors both carry
    // the same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateCoreNetworkOperationBody(builder: UpdateCoreNetworkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CORENETWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoreNetwork"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORK_DESCRIPTOR)
    }

    // Reads fields until findNextFieldIndex returns null; any field other than CoreNetwork is
    // skipped, so extra keys in the response do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested CoreNetwork object is parsed by deserializeCoreNetworkDocument using
                // the same deserializer, which continues at its current position.
                CORENETWORK_DESCRIPTOR.index -> builder.coreNetwork = deserializeCoreNetworkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
