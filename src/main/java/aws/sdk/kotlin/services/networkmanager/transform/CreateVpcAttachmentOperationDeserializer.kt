/*
 * Turns the HTTP reply to a create-VPC-attachment call into a CreateVpcAttachmentResponse, or
 * throws a NetworkManagerException subtype. A non-success status goes to the error function before
 * any body is parsed. Otherwise the whole body is read and its JSON fields are copied into a
 * response builder. The error path reads the body once, wraps the response with those bytes for
 * the typed error deserializers, and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CreateVpcAttachmentResponse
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

internal class CreateVpcAttachmentOperationDeserializer : HttpDeserialize<CreateVpcAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateVpcAttachmentResponse {
        // The error function returns Nothing, so control never falls through, and an error body is
        // never parsed as a success shape.
        if (!response.status.isSuccess()) throwCreateVpcAttachmentError(context, response)
        val builder = CreateVpcAttachmentResponse.Builder()
        // When readAll yields null, no parsing happens and the built response keeps vpcAttachment
        // as null.
        response.body.readAll()?.let { deserializeCreateVpcAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateVpcAttachmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The typed deserializers and setAseErrorMetadata below all receive wrappedResponse, which
    // carries the bytes already read into payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (e: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the parse failure
        // as its cause and null error details.
        val ex = NetworkManagerException("Failed to parse response as 'restJson1' error", e)
        setAseErrorMetadata(ex, wrappedResponse, null)
        throw ex
    }

    // The error code picks a typed deserializer; for example, "ConflictException" goes to
    // ConflictExceptionDeserializer. Any unlisted code yields a base exception holding only the
    // service's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateVpcAttachmentOperationBody(builder: CreateVpcAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex returns this descriptor's index when it meets the "VpcAttachment" key.
    val VPCATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcAttachment"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VPCATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object.
        // Unrecognised keys are skipped, so extra fields in the reply do not stop parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                VPCATTACHMENT_DESCRIPTOR.index -> builder.vpcAttachment = deserializeVpcAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
