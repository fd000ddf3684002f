/*
 * Turns an HTTP response from the GetLinks call into either a GetLinksResponse or a thrown
 * exception. The class checks the status first and sends any non-success response to
 * throwGetLinksError. That function parses the restJson1 error body and picks an exception
 * deserializer by error code. A success body is read in full and passed to
 * deserializeGetLinksOperationBody, which fills a builder from the JSON before the response is
 * built.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetLinksResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.Link
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for GetLinks operation.
 */
internal class GetLinksOperationDeserializer : HttpDeserialize<GetLinksResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetLinksResponse {
        // throwGetLinksError returns Nothing, so the body parsing below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwGetLinksError(context, response)
        }

        val builder = GetLinksResponse.Builder()
        // With a null body the builder stays empty, so the built response has links and nextToken
        // unset.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeGetLinksOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwGetLinksError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // readAll has already consumed the stream, so the bytes are wrapped back into the response for
    // the per-error deserializers and the metadata to read.
    val wrappedResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // If the error body itself can't be parsed, a generic exception wraps the parse failure
        // and its metadata gets no error details.
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The code is matched exactly against five names; any other code, including an unexpected
    // spelling, becomes a generic NetworkManagerException carrying the server's message.
    val baseErrorException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Every exception from the mapping above gets the wrapped response and parsed error details
    // attached before it is thrown.
    baseErrorException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw baseErrorException
}

internal fun deserializeGetLinksOperationBody(builder: GetLinksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LINKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Links"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LINKS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order; the loop ends only when findNextFieldIndex returns null
        // at the end of the object, and unknown keys are skipped rather than failing the parse.
        loop@while(true) {
            when (findNextFieldIndex()) {
                LINKS_DESCRIPTOR.index -> builder.links =
                    deserializer.deserializeList(LINKS_DESCRIPTOR) {
                        // A JSON array like [linkA, null, linkB] yields a list of two Links, since
                        // null entries never reach col0.
                        val col0 = mutableListOf<Link>()
                        while (hasNextElement()) {
                            // null list entries are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeLinkDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // If the key repeats, the later value overwrites the earlier one in the builder.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
