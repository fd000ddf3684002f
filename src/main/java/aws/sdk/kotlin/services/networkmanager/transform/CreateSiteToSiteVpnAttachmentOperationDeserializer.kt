/*
 * Turns the HTTP response of the create site-to-site VPN attachment call into either a response
 * object or a thrown exception. A non-success status goes down the error path, which reads the
 * body, parses a restJson1 error code and maps it to a typed exception. A success body is parsed
 * as JSON into a response builder. Each path reads the body in full once.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteToSiteVpnAttachmentResponse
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

public class CreateSiteToSiteVpnAttachmentOperationDeserializer : HttpDeserialize<CreateSiteToSiteVpnAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSiteToSiteVpnAttachmentResponse {
        // The error function returns Nothing, so the success parsing below never runs for a
        // non-success status.
        if (!response.status.isSuccess()) {
            throwCreateSiteToSiteVpnAttachmentError(context, response)
        }

        val builder = CreateSiteToSiteVpnAttachmentResponse.Builder()
        val payload = response.body.readAll()
        // A missing body yields a response with no attachment set rather than an error.
        if(payload != null) {
            deserializeCreateSiteToSiteVpnAttachmentOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwCreateSiteToSiteVpnAttachmentError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    val body = response.body.readAll()
    // readAll has already consumed the body, so the response is wrapped with the bytes again so
    // that each exception deserializer can read the payload.
    val wrappedResponse = response.withPayload(body)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // If the error envelope itself can't be parsed, a generic service exception is thrown with
        // the parse failure as its cause and no error details.
        val err = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    // Any error code not listed falls back to a generic exception that carries only the parsed
    // message.
    val err = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // The response and the parsed details are attached to whichever exception was chosen, before
    // it is thrown.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeCreateSiteToSiteVpnAttachmentOperationBody(
    builder: CreateSiteToSiteVpnAttachmentResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val SITETOSITEVPNATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SiteToSiteVpnAttachment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SITETOSITEVPNATTACHMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // The loop reads field indexes until null marks the end of the object, and any field
            // other than SiteToSiteVpnAttachment is skipped, so extra JSON keys are ignored.
            when (findNextFieldIndex()) {
                SITETOSITEVPNATTACHMENT_DESCRIPTOR.index -> builder.siteToSiteVpnAttachment = deserializeSiteToSiteVpnAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
