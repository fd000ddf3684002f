/*
 * Turns the HTTP response of the create-connect-attachment call into either a
 * CreateConnectAttachmentResponse or a thrown exception. deserialize checks the status first.
 * Failures go to throwCreateConnectAttachmentError, which reads the body once, parses the
 * restJson1 error code and maps it to a typed exception. Successful bodies go to
 * deserializeCreateConnectAttachmentOperationBody, which fills the shared builder from the JSON
 * "ConnectAttachment" member before deserialize builds the result.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CreateConnectAttachmentResponse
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

internal class CreateConnectAttachmentOperationDeserializer : HttpDeserialize<CreateConnectAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateConnectAttachmentResponse {
        // The error function returns Nothing, so a non-success status never reaches the builder
        // below; only success bodies are parsed.
        if (!response.status.isSuccess()) throwCreateConnectAttachmentError(context, response)
        val builder = CreateConnectAttachmentResponse.Builder()
        // A null body skips parsing, so build() yields a response whose connectAttachment is
        // unset.
        response.body.readAll()?.let { deserializeCreateConnectAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateConnectAttachmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val responseBody = response.body.readAll()
    // The body stream is read once here and reattached with withPayload, so each exception
    // deserializer below can read the payload again from wrappedResponse.
    val wrappedResponse = response.withPayload(responseBody)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, responseBody)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic exception that wraps the parse
        // failure is thrown, with metadata but no error details.
        val e =  NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Any code other than the six listed, including a null code, falls back to a plain
    // NetworkManagerException carrying the parsed message.
    val ex = when(errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, mapped or fallback, before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateConnectAttachmentOperationBody(builder: CreateConnectAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectAttachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object; unknown
        // members are skipped, so extra keys in the JSON do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONNECTATTACHMENT_DESCRIPTOR.index -> builder.connectAttachment = deserializeConnectAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
