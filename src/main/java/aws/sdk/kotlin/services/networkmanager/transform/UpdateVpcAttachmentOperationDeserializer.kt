/*
 * Turns an UpdateVpcAttachment HTTP response into an UpdateVpcAttachmentResponse, or throws a
 * typed exception when the status is not a success. The deserializer class checks the status first
 * and sends failures to throwUpdateVpcAttachmentError, which matches the restJson1 error code to a
 * per-error deserializer. Success bodies go to deserializeUpdateVpcAttachmentOperationBody, which
 * fills the shared builder before the class builds the result.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.UpdateVpcAttachmentResponse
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

internal class UpdateVpcAttachmentOperationDeserializer : HttpDeserialize<UpdateVpcAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateVpcAttachmentResponse {
        // throwUpdateVpcAttachmentError throws on every path, so the builder below is only reached
        // for success statuses.
        if (!response.status.isSuccess()) throwUpdateVpcAttachmentError(context, response)
        val builder = UpdateVpcAttachmentResponse.Builder()
        // If readAll yields null there is no body, and the response is built with vpcAttachment
        // left unset.
        response.body.readAll()?.let { deserializeUpdateVpcAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwUpdateVpcAttachmentError(context: ExecutionContext, response: HttpResponse): Unit {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the response is rewrapped with that payload
    // so the error deserializers below can read it again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body becomes a generic NetworkManagerException with the parse
        // failure as its cause, and no error details are passed for metadata.
        val exception = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }

    // Any code not listed, including a missing one, falls back to a plain NetworkManagerException
    // that carries only the parsed message.
    val errorException = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Metadata is attached to both the typed and the fallback exception before it is thrown.
    setAseErrorMetadata(errorException, wrappedResponse, errorDetails)
    throw errorException
}

internal fun deserializeUpdateVpcAttachmentOperationBody(builder: UpdateVpcAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val VPCATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcAttachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VPCATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Fields are matched by descriptor index; unknown fields are skipped, and null marks
            // the end of the object.
            when(findNextFieldIndex()) {
                VPCATTACHMENT_DESCRIPTOR.index -> builder.vpcAttachment = deserializeVpcAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
