/*
 * Turns the HTTP response of the UpdateSite call into either an UpdateSiteResponse or a thrown
 * exception. A success status leads to the body being read and, when present, parsed as JSON whose
 * "Site" member fills the response builder. Any other status goes to throwUpdateSiteError, which
 * parses the restJson1 error code and maps it to a specific exception deserializer. Error metadata
 * is attached before the exception is thrown.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateSiteResponse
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

internal class UpdateSiteOperationDeserializer : HttpDeserialize<UpdateSiteResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSiteResponse {
        // Any non-success status ends here, because throwUpdateSiteError returns Nothing and so
        // never falls through to the builder.
        if (!response.status.isSuccess()) {
            throwUpdateSiteError(context, response)
        }
        val builder = UpdateSiteResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder untouched, so build() returns a response whose site is
        // unset.
        if (payload != null) {
            deserializeUpdateSiteOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwUpdateSiteError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The bytes already read are wrapped back into a response so that each exception deserializer
    // below still gets the payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed yields a generic exception, with null details passed
        // on as metadata.
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        // unknown or missing error code: fall back to the generic service exception
        else -> NetworkManagerException(errorDetails.message)
    }

    // Attaches response metadata and the parsed code and message to whichever exception was
    // chosen.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeUpdateSiteOperationBody(builder: UpdateSiteResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SITE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Site"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SITE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index marks the end of the object. Fields not in OBJ_DESCRIPTOR are skipped,
            // so {"Site":{...},"Extra":1} sets site and ignores Extra.
            when (findNextFieldIndex()) {
                SITE_DESCRIPTOR.index -> builder.site = deserializeSiteDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
