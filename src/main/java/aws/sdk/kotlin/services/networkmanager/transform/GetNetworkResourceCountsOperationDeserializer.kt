/*
 * Turns the HTTP response of the network resource count call into a
 * GetNetworkResourceCountsResponse, or throws. The deserializer class checks the status first. A
 * failed status goes to throwGetNetworkResourceCountsError, which reads the body once, parses the
 * restJson1 error code and maps it to a typed exception. On success the body bytes, if any, go to
 * deserializeGetNetworkResourceCountsOperationBody, which fills the builder field by field before
 * the class builds the response.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourceCountsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.NetworkResourceCount
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetNetworkResourceCountsOperationDeserializer : HttpDeserialize<GetNetworkResourceCountsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNetworkResourceCountsResponse {
        // The error function returns Nothing, so the code below runs only when the status counts
        // as success.
        if (!response.status.isSuccess()) throwGetNetworkResourceCountsError(context, response)

        val builder = GetNetworkResourceCountsResponse.Builder()
        // If the body read gives null, nothing is parsed and both response fields stay unset.
        response.body.readAll()?.let { deserializeGetNetworkResourceCountsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetNetworkResourceCountsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the wrapped response carries the bytes on to the per-error
    // deserializers and the error metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body becomes a generic service exception with the parse failure as
        // its cause and no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Any code not listed falls back to a generic exception that carries only the parsed message.
    val ex = when (errorDetails.code) { 
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Every exception from the mapping, known code or fallback, gets the response and parsed
    // details attached before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetNetworkResourceCountsOperationBody(builder: GetNetworkResourceCountsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NetworkResourceCountsDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(SerialKind.List, JsonSerialName("NetworkResourceCounts"))
    val NextTokenDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(NetworkResourceCountsDescriptor)
        field(NextTokenDescriptor)
    }
    // findNextFieldIndex returns a descriptor index for each known key and null at the end of the
    // object. Unknown keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when(findNextFieldIndex()) {
                NetworkResourceCountsDescriptor.index -> builder.networkResourceCounts =
                    deserializer.deserializeList(NetworkResourceCountsDescriptor) {
                        val col0 = mutableListOf<NetworkResourceCount>()
                        while (hasNextElement()) {
                            // A null element is consumed and dropped, so a JSON list [a, null, b]
                            // yields a two-item list.
                            val el0 = if (nextHasValue()) deserializeNetworkResourceCountDocument(deserializer)
                            else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
