/*
 * Turns an HTTP response from the network-resource-relationships call into a response object, or
 * throws an exception. A success status reads the whole body and fills a builder from the JSON
 * fields NextToken and Relationships. Any other status goes to the error function. That function
 * parses the restJson1 error code and maps each known code to its own exception deserializer.
 * Every exception it throws carries error metadata taken from the wrapped response.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourceRelationshipsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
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

public class GetNetworkResourceRelationshipsOperationDeserializer :
    HttpDeserialize<GetNetworkResourceRelationshipsResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse
    ): GetNetworkResourceRelationshipsResponse {
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so a non-success status never reaches the body
            // parsing below.
            throwGetNetworkResourceRelationshipsError(context, response)
        }

        val builder = GetNetworkResourceRelationshipsResponse.Builder()
        // If readAll gives null, no field is set and the builder is built with every field unset.
        response.body.readAll()?.let { deserializeGetNetworkResourceRelationshipsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetNetworkResourceRelationshipsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is read once above, so its bytes are wrapped back into a response that the
    // per-code deserializers below can read again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // Unparseable error bodies still become a NetworkManagerException, with null passed as the
        // error details.
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // For example, the code ValidationException is built by ValidationExceptionDeserializer, while
    // any other or missing code gives a plain NetworkManagerException with the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetNetworkResourceRelationshipsOperationBody(builder: GetNetworkResourceRelationshipsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and their registration order in OBJ_DESCRIPTOR
    // fixes the indexes that findNextFieldIndex returns.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RELATIONSHIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Relationships"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RELATIONSHIPS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object, and
        // unknown keys are skipped rather than treated as failures.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Each Relationships field replaces the whole list, so if the key appears twice,
                // the later list wins.
                RELATIONSHIPS_DESCRIPTOR.index -> builder.relationships = buildList {
                    deserializer.deserializeList(RELATIONSHIPS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so the array [a, null,
                            // b] yields a two-item list.
                            val el0 = if (nextHasValue()) {
                                    deserializer.deserializeRelationshipDocument()
                                } else {
                                    deserializeNull()
                                    null
                                }
                            if (el0 != null) {
                                add(el0)
                            }
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
