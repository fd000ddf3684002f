/*
 * Turns the HTTP response of the CreateSite call into a CreateSiteResponse, or into a thrown
 * exception. deserialize checks the status first. A success body goes to
 * deserializeCreateSiteOperationBody, which fills the builder's site field. A failure goes to
 * throwCreateSiteError, which reads the restJson1 error details and picks an exception
 * deserializer by error code.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CreateSiteResponse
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

internal class CreateSiteOperationDeserializer : HttpDeserialize<CreateSiteResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSiteResponse {
        // throwCreateSiteError returns Nothing, so any non-success status ends here with an
        // exception and the builder is never created.
        if (!response.status.isSuccess()) throwCreateSiteError(context, response)
        val builder = CreateSiteResponse.Builder()
        // If readAll gives null, the body step is skipped and the response is built with no site
        // set.
        response.body.readAll()?.let { deserializeCreateSiteOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwCreateSiteError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream can be read only once, so it is read into a byte array first. It is then
    // wrapped back into a response so each exception deserializer can parse the same bytes again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // If the error body cannot be parsed at all, a generic exception is thrown with null error
    // details. It still carries the wrapped response's metadata.
    val errorDetails = try  {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Codes are matched as exact strings. Any code not listed, including a null one, becomes a
    // plain NetworkManagerException built from the parsed message.
    val parsedException = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is attached after the when, so every parsed path gets the response and error
    // details, not only the listed codes.
    parsedException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw parsedException
}

private fun deserializeCreateSiteOperationBody(builder: CreateSiteResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
    // Descriptors are built again on each call. OBJ_DESCRIPTOR assigns SITE_DESCRIPTOR the index
    // that findNextFieldIndex reports.
    val SITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Site"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SITE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
            // other than "Site" are skipped, so extra fields in the response do not cause a
            // failure.
            when (findNextFieldIndex()) {
                SITE_DESCRIPTOR.index -> builder.site = deserializeSiteDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
