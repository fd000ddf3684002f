/*
 * Turns the HTTP response of GetSites into a GetSitesResponse, or into a thrown exception when the
 * status is not success. The error path reads the whole body, parses it as a restJson1 error and
 * maps five known codes to typed exceptions, with a generic NetworkManagerException for the rest.
 * The success path walks the JSON object key by key, filling the builder with the NextToken string
 * and the Sites list. Null entries inside Sites are dropped, so the list can be shorter than the
 * JSON array.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetSitesResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetSitesOperationDeserializer : HttpDeserialize<GetSitesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSitesResponse {
        // throwGetSitesError returns Nothing, so only a success status continues to the body.
        if (!response.status.isSuccess()) throwGetSitesError(context, response)

        val builder = GetSitesResponse.Builder()
        // A null body leaves the builder with no fields set.
        response.body.readAll()?.let { payload ->
            deserializeGetSitesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwGetSitesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
       RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
       // If the error body cannot be parsed, the parse failure becomes the cause and no error
       // details are attached.
       throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
           setAseErrorMetadata(it, wrappedResponse, null)
       }
    }

    // The codes listed here select dedicated deserializers; an unknown or absent code yields a
    // NetworkManagerException with only the message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, typed or generic, before it is
    // thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetSitesOperationBody(builder: GetSitesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SITES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Sites"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SITES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // For {"NextToken":"t","Sites":[{...}],"X":0}, nextToken becomes "t", sites gets one
        // element, "X" is skipped and a null index ends the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is built fresh and assigned whole, so a repeated Sites key keeps only
                // the last array read.
                SITES_DESCRIPTOR.index -> builder.sites = deserializer.deserializeList(SITES_DESCRIPTOR)  {
                    buildList {
                        // null elements are consumed but not added
                        while (hasNextElement()) {
                            // For [a, null, b] this yields a two-element list; deserializeNull
                            // consumes the null so the next hasNextElement check starts at b.
                            if (nextHasValue()) add(deserializeSiteDocument(deserializer)) else deserializeNull()
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
