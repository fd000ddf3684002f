/*
 * Turns the HTTP response of the GetSiteToSiteVpnAttachment call into either a response object or
 * a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwGetSiteToSiteVpnAttachmentError, which reads the body, parses it as a restJson1 error and
 * maps its code to a typed exception. A success body goes to
 * deserializeGetSiteToSiteVpnAttachmentOperationBody, which fills a builder. Only one of these
 * paths reads the body for a given response.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.GetSiteToSiteVpnAttachmentResponse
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

internal class GetSiteToSiteVpnAttachmentOperationDeserializer : HttpDeserialize<GetSiteToSiteVpnAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSiteToSiteVpnAttachmentResponse {
        // The throw function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetSiteToSiteVpnAttachmentError(context, response)
        val builder = GetSiteToSiteVpnAttachmentResponse.Builder()
        // When readAll yields null, no field is set and the builder is built as it stands.
        response.body.readAll()?.let { deserializeGetSiteToSiteVpnAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Every path through this function ends in a throw; the per-code deserializers are given the
 * response wrapped with the payload already read.
 */
internal suspend fun throwGetSiteToSiteVpnAttachmentError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still surfaces as a
        // NetworkManagerException, with the parse failure kept as its cause and no error details
        // attached.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Five known codes each pick a dedicated deserializer; any other code, including a missing
    // one, falls back to a generic NetworkManagerException that carries only the message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Typed and generic exceptions both get the wrapped response and parsed details attached
    // before being thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetSiteToSiteVpnAttachmentOperationBody(builder: GetSiteToSiteVpnAttachmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SiteToSiteVpnAttachmentDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SiteToSiteVpnAttachment"))
    val descriptor = SdkObjectDescriptor.build {
                field(SiteToSiteVpnAttachmentDescriptor)
            }
    deserializer.deserializeStruct(descriptor) {
        // For a body such as {"SiteToSiteVpnAttachment":{...},"Other":1}, the first key matches
        // and its nested document is parsed, "Other" is skipped, and a null index then ends the
        // loop, so extra keys never fail the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SiteToSiteVpnAttachmentDescriptor.index -> builder.siteToSiteVpnAttachment = deserializeSiteToSiteVpnAttachmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
