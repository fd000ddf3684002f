/*
 * Turns the HTTP response of the list-core-networks call into either a response object or a thrown
 * exception. deserialize checks the status first. Any non-success status goes to
 * throwListCoreNetworksError, which parses the restJson1 error code, picks a matching exception
 * deserializer, attaches error metadata and throws. On success, the body bytes are handed to
 * deserializeListCoreNetworksOperationBody, which fills the response builder field by field.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkSummary
import aws.sdk.kotlin.services.networkmanager.model.ListCoreNetworksResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListCoreNetworksOperationDeserializer : HttpDeserialize<ListCoreNetworksResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListCoreNetworksResponse {
        // throwListCoreNetworksError returns Nothing, so a failed status never reaches the body
        // parsing below.
        if (!response.status.isSuccess()) throwListCoreNetworksError(context, response)

        val builder = ListCoreNetworksResponse.Builder()
        val payload = response.body.readAll()
        // When there is no payload, the builder is built with no fields set.
        if (payload != null) {
            deserializeListCoreNetworksOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwListCoreNetworksError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the wrapped response carries the read bytes for the
    // per-error deserializers to parse again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic exception is still thrown with
        // metadata attached, but with no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // An error code outside these four falls back to a generic exception carrying only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // The metadata is attached to whichever exception was chosen, both mapped and fallback, before
    // it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListCoreNetworksOperationBody(builder: ListCoreNetworksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The serial names must match the JSON keys exactly; a key with different casing is treated as
    // unknown and skipped.
    val CORENETWORKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CoreNetworks"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null at the end of the object, and unknown keys fall to
            // skipValue, so extra fields do not stop parsing.
            when (findNextFieldIndex()) {
                CORENETWORKS_DESCRIPTOR.index -> builder.coreNetworks = deserializer.deserializeList(CORENETWORKS_DESCRIPTOR) {
                    val col0 = mutableListOf<CoreNetworkSummary>()
                    while (hasNextElement()) {
                        // Null array elements are consumed but not added, so [a, null, b] yields
                        // two summaries.
                        if (nextHasValue()) col0.add(deserializeCoreNetworkSummaryDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
