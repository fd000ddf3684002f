/*
 * Turns an HTTP response for the connect peer delete call into a DeleteConnectPeerResponse, or
 * throws. A success status leads to parsing the JSON body, where only the "ConnectPeer" member is
 * kept and any other member is skipped. Any other status leads to throwDeleteConnectPeerError,
 * which reads the body once, classifies the error by its restJson1 code, and throws the matching
 * typed exception with metadata attached.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.DeleteConnectPeerResponse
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

class DeleteConnectPeerOperationDeserializer : HttpDeserialize<DeleteConnectPeerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteConnectPeerResponse {
        // The error helper is typed Nothing, so the builder below is only reached for a success
        // status.
        if (!response.status.isSuccess()) throwDeleteConnectPeerError(context, response)

        val builder = DeleteConnectPeerResponse.Builder()
        // An absent body leaves connectPeer unset on the built response.
        response.body.readAll()?.let { deserializeDeleteConnectPeerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDeleteConnectPeerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The original body stream has already been drained, so this rebuilt response is what every
    // later step reads from.
    val wrappedResponse = response.withPayload(payload)
    // If parsing fails, the thrown exception still gets metadata from the raw response, but with
    // null details because no code or message was recovered.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Six known codes each get their own deserializer reading the same wrapped response; any other
    // code gives a plain NetworkManagerException with the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so typed and generic errors carry the
    // same response details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteConnectPeerOperationBody(builder: DeleteConnectPeerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The member name must match exactly; a field named "connectPeer" with different casing would
    // be skipped as unknown.
    val CONNECTPEER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectPeer"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTPEER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the close of the object; a
        // repeated "ConnectPeer" member overwrites the earlier value in the builder.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONNECTPEER_DESCRIPTOR.index -> builder.connectPeer = deserializeConnectPeerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
