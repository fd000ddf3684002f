/*
 * Turns the HTTP response of the disassociate-connect-peer call into either a
 * DisassociateConnectPeerResponse or a thrown exception. The deserializer class checks the status
 * first: a non-2xx status goes to throwDisassociateConnectPeerError, which never returns. A
 * success goes to deserializeDisassociateConnectPeerOperationBody, which fills a shared builder
 * from the JSON body. Error handling reads the body once and hands a response wrapped around those
 * bytes to whichever error deserializer matches the error code.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.DisassociateConnectPeerResponse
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

internal class DisassociateConnectPeerOperationDeserializer : HttpDeserialize<DisassociateConnectPeerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisassociateConnectPeerResponse {
        // throwDisassociateConnectPeerError returns Nothing, so every lower line runs only for a
        // successful status.
        if (!response.status.isSuccess()) throwDisassociateConnectPeerError(context, response)
        val builder = DisassociateConnectPeerResponse.Builder()
        // When readAll yields null, the body step is skipped and build() returns a response whose
        // connectPeerAssociation was never set.
        response.body.readAll()?.let { deserializeDisassociateConnectPeerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDisassociateConnectPeerError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val body = response.body.readAll()
    // The body stream has already been consumed by readAll, so the wrapped response carries the
    // bytes for the per-error deserializers and the metadata step to read again.
    val wrappedResponse = response.withPayload(body)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch(ex: Exception) {
        // If the error body cannot even be parsed, a generic exception is thrown with the cause
        // attached and null error details, so the code-based mapping below is skipped.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The error code picks a dedicated exception type, for example "ThrottlingException" selects
    // ThrottlingExceptionDeserializer; any unlisted or null code falls back to a plain
    // NetworkManagerException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Metadata from the wrapped response and parsed details is attached in both the matched and
    // fallback cases before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDisassociateConnectPeerOperationBody(builder: DisassociateConnectPeerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTPEERASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectPeerAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTPEERASSOCIATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns the index of each recognised field and null at the end of the
        // object; unknown fields are skipped, so extra keys in the JSON do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CONNECTPEERASSOCIATION_DESCRIPTOR.index -> builder.connectPeerAssociation = deserializeConnectPeerAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
