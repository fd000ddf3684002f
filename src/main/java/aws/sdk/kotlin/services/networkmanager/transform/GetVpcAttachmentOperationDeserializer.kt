/*
 * Turns the HTTP response of the get-VPC-attachment call into a GetVpcAttachmentResponse, or
 * throws. deserialize checks the status first. On failure it hands off to
 * throwGetVpcAttachmentError, which reads the body, parses the restJson1 error details, maps the
 * error code to a specific exception, attaches metadata and throws. On success the body is read
 * once and parsed field by field into a builder.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetVpcAttachmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.ErrorDetails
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

class GetVpcAttachmentOperationDeserializer : HttpDeserialize<GetVpcAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetVpcAttachmentResponse {
        // throwGetVpcAttachmentError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwGetVpcAttachmentError(context, response)

        val builder = GetVpcAttachmentResponse.Builder()

        val payload = response.body.readAll()
        // When readAll gives null, the response is built with vpcAttachment left unset and no
        // error is raised.
        if (payload != null) {
            deserializeGetVpcAttachmentOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetVpcAttachmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumes the body, so the wrapped response carries the bytes again for the per-code
    // deserializers to read.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as error JSON still surfaces as a NetworkManagerException,
        // with the parse failure as its cause and no error details.
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // Codes outside these five fall back to the generic exception, which carries only the
    // service's message.
    val e = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetVpcAttachmentOperationBody(builder: GetVpcAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val VPCATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcAttachment"))
    // A field's index comes from the order in which it is added here, which is what
    // findNextFieldIndex is compared against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VPCATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object; fields
        // other than VpcAttachment are skipped, so extra fields do not break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                VPCATTACHMENT_DESCRIPTOR.index -> builder.vpcAttachment = deserializeVpcAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
