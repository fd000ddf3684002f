/*
 * Turns an HTTP response for the GetNetworkResources operation into either a
 * GetNetworkResourcesResponse or a thrown exception. The class's deserialize checks the status
 * first. A failure goes to throwGetNetworkResourcesError, which never returns. A success reads the
 * whole body and passes it to deserializeGetNetworkResourcesOperationBody, which fills a builder
 * that deserialize owns. The error path reads the body once and wraps the response with those
 * bytes, so the per-code error deserializers and setAseErrorMetadata all see the same payload.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourcesResponse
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
import aws.sdk.kotlin.services.networkmanager.model.NetworkResource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetNetworkResourcesOperationDeserializer : HttpDeserialize<GetNetworkResourcesResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNetworkResourcesResponse {
        // The error path returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwGetNetworkResourcesError(context, response)

        val builder = GetNetworkResourcesResponse.Builder()

        val payload = response.body.readAll()
        // A null body leaves both fields unset and still yields a built response.
        if (payload != null) {
            deserializeGetNetworkResourcesOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetNetworkResourcesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Later steps receive the response wrapped with the already-read bytes instead of reading the
    // body again.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception wraps the cause and
        // gets metadata with no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Each listed code gets its modelled exception; any other code falls back to a generic
    // exception carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetNetworkResourcesOperationBody(builder: GetNetworkResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NetworkResourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NetworkResources"))
    val NextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NetworkResourcesDescriptor)
        field(NextTokenDescriptor)
    }

    // Fields may arrive in any order, unknown fields are skipped, and a null index marks the end
    // of the object. For {"NetworkResources":[a,null,b],"NextToken":"t"} the builder gets a
    // two-element list and nextToken "t".
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NetworkResourcesDescriptor.index -> {
                    val col0 = mutableListOf<NetworkResource>()
                    
                    deserializer.deserializeList(NetworkResourcesDescriptor) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeNetworkResourceDocument(deserializer)
                                col0.add(el0)
                            } else {
                                // A null list entry is consumed so the reader moves past it, but
                                // nothing is added to the list.
                                deserializeNull()
                            }
                        }
                    }
                    // Assignment replaces any earlier list, so a repeated NetworkResources field
                    // keeps only its last occurrence.
                    builder.networkResources  = col0
                }
                NextTokenDescriptor.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
