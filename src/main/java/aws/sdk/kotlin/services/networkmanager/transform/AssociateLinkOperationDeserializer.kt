/*
 * Turns the HTTP reply of the AssociateLink call into an AssociateLinkResponse, or throws a
 * NetworkManagerException subtype when the status is not a success. On success, deserialize reads
 * the whole body and hands it to deserializeAssociateLinkOperationBody, which fills the builder.
 * On failure, throwAssociateLinkError reads the body once, takes the error code from it and passes
 * a rewrapped response to the matching per-error deserializer.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AssociateLinkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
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

internal class AssociateLinkOperationDeserializer : HttpDeserialize<AssociateLinkResponse> {
    /**
     * A failed status never reaches the builder, because throwAssociateLinkError returns Nothing;
     * a null body yields a response with no fields set.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AssociateLinkResponse {
        if (!response.status.isSuccess()) throwAssociateLinkError(context, response)

        val builder = AssociateLinkResponse.Builder()
        response.body.readAll()?.let { deserializeAssociateLinkOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws, so callers can use it as a branch that ends the call.
 */
internal suspend fun throwAssociateLinkError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    val payload = response.body.readAll()
    // The body stream is already read here, so the bytes are wrapped back into the response that
    // every later deserializer and the error metadata receive.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val wrappedEx = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        wrappedEx.setAseErrorMetadata(wrappedResponse, null)
        throw wrappedEx
    }

    // The error code picks the specific exception; an unknown code, for example "SomethingElse",
    // falls to a plain NetworkManagerException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, so every thrown error carries the
    // response.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeAssociateLinkOperationBody(builder: AssociateLinkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LINKASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LinkAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LINKASSOCIATION_DESCRIPTOR)
    }

    // Fields are read until findNextFieldIndex returns null; keys other than LinkAssociation are
    // skipped, so extra fields in the reply do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LINKASSOCIATION_DESCRIPTOR.index -> builder.linkAssociation = deserializeLinkAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
