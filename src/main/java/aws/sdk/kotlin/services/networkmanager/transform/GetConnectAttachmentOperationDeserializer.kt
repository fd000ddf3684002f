/*
 * Turns the HTTP response of the get-connect-attachment call into a GetConnectAttachmentResponse
 * or a thrown NetworkManagerException. The class checks the status first. A non-success status
 * goes to throwGetConnectAttachmentError, which never returns. A success status reads the body
 * once and passes the bytes to deserializeGetConnectAttachmentOperationBody, which fills a
 * builder. Error handling parses the restJson1 error code from the headers and payload, then picks
 * an exception type by that code.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.GetConnectAttachmentResponse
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

internal class GetConnectAttachmentOperationDeserializer : HttpDeserialize<GetConnectAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetConnectAttachmentResponse {
        if (!response.status.isSuccess()) throwGetConnectAttachmentError(context, response)
        val builder = GetConnectAttachmentResponse.Builder()
        // A null body skips parsing, so the response is built with connectAttachment unset rather
        // than failing.
        response.body.readAll()?.let { deserializeGetConnectAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetConnectAttachmentError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // readAll has already consumed the body, so the payload is reattached here and everything
    // after this uses wrappedResponse instead of response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still surfaces as a
        // NetworkManagerException, with the parse failure as its cause and metadata attached
        // without error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The five listed codes each get a specific exception; any other code becomes a plain
    // NetworkManagerException carrying only the parsed message.
    val ex: NetworkManagerException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetConnectAttachmentOperationBody(builder: GetConnectAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on every call, and the object has one known field,
    // ConnectAttachment, which is read as a nested struct.
    val CONNECTATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectAttachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTATTACHMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
             // findNextFieldIndex gives the index of a matched descriptor, or null once the object
             // ends. Any other key falls to skipValue, so extra fields are ignored.
             when (findNextFieldIndex()) {
                CONNECTATTACHMENT_DESCRIPTOR.index -> builder.connectAttachment = deserializeConnectAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
