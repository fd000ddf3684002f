/*
 * Turns the HTTP reply to a create-connect-peer call into either a CreateConnectPeerResponse or a
 * thrown exception. The deserializer class checks the status first. A non-success status hands
 * control to throwCreateConnectPeerError, which never returns. A success status reads the whole
 * body and passes it to deserializeCreateConnectPeerOperationBody, which fills a response builder.
 * On errors the body is read once, and that payload goes with the response to whichever error
 * deserializer is chosen.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CreateConnectPeerResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize

internal class CreateConnectPeerOperationDeserializer : HttpDeserialize<CreateConnectPeerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateConnectPeerResponse {
        // The error check runs before the success path reads the body, because
        // throwCreateConnectPeerError reads the body itself, and its Nothing return type means
        // execution never reaches the builder.
        if (!response.status.isSuccess()) throwCreateConnectPeerError(context, response)
        val builder = CreateConnectPeerResponse.Builder()
        // When readAll yields null, no body fields are set, and build() still returns a response
        // with connectPeer left at the builder's default.
        response.body.readAll()?.let { deserializeCreateConnectPeerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateConnectPeerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has just been consumed, so the payload is attached to the response here, and both
    // the chosen error deserializer and setAseErrorMetadata receive this wrapped response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still surfaces as a
        // NetworkManagerException, with the parse failure as its cause and null error details
        // passed to the metadata.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Any code other than these six falls back to a plain NetworkManagerException that carries
    // only the parsed message.
    val deserializer = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ConflictException" -> ConflictExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    val e = if (deserializer != null) {
        deserializer.deserialize(context, wrappedResponse)
    } else {
        NetworkManagerException(errorDetails.message)
    }

    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}
internal fun deserializeCreateConnectPeerOperationBody(builder: CreateConnectPeerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTPEER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectPeer"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTPEER_DESCRIPTOR)
    }

    // Fields are read in whatever order they appear. A ConnectPeer key goes to
    // deserializeConnectPeerDocument, any other key is skipped rather than failing, and a null
    // index means the object has ended.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                CONNECTPEER_DESCRIPTOR.index -> builder.connectPeer = deserializeConnectPeerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
