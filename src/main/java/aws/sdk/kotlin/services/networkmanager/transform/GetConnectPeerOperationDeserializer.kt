/*
 * Turns the HTTP response of the GetConnectPeer call into a GetConnectPeerResponse, or into a
 * thrown exception when the status is not a success. On success the body is read once and handed
 * to a JSON struct reader that fills only the connectPeer field of a builder. On failure the body
 * is parsed as a restJson1 error, and its code picks which typed exception is built.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.GetConnectPeerResponse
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

class GetConnectPeerOperationDeserializer : HttpDeserialize<GetConnectPeerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetConnectPeerResponse {
        // The error path returns Nothing, so the builder below is only reached for success
        // statuses.
        if (!response.status.isSuccess()) throwGetConnectPeerError(context, response)

        val builder = GetConnectPeerResponse.Builder()
        // When readAll yields null, the body step is skipped and build() runs on an untouched
        // builder.
        response.body.readAll()?.let { deserializeGetConnectPeerOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwGetConnectPeerError(context: ExecutionContext, call: HttpResponse): Nothing {
    val payload = call.body.readAll()
    // The body bytes were consumed by readAll above, so the typed error readers and the error
    // metadata get a response rebuilt around the same payload.
    val response = call.withPayload(payload)
    // If the error body cannot be parsed, a generic NetworkManagerException wrapping the cause is
    // thrown, with metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.headers, payload)
    } catch (ex: Exception) {
        val err = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, response, null)
        throw err
    }

    // Codes outside the five listed fall back to a NetworkManagerException carrying only the
    // parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, response)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, response)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, response)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, response)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, response)
        else -> NetworkManagerException(errorDetails.message)
    }
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

private fun deserializeGetConnectPeerOperationBody(builder: GetConnectPeerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTPEER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectPeer"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTPEER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, and keys other than
        // ConnectPeer are passed over with skipValue, so extra fields are ignored.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CONNECTPEER_DESCRIPTOR.index -> {
                    builder.connectPeer = deserializeConnectPeerDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
