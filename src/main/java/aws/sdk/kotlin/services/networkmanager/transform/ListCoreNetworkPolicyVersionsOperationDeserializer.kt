/*
 * Turns a ListCoreNetworkPolicyVersions HTTP response into a ListCoreNetworkPolicyVersionsResponse
 * or a thrown exception. A non-success status goes to throwListCoreNetworkPolicyVersionsError,
 * which never returns. A successful body is parsed by
 * deserializeListCoreNetworkPolicyVersionsOperationBody into a builder before build. The error
 * path reads the body once and rewraps the response with it, so the typed exception deserializers
 * and setAseErrorMetadata see the same bytes. Unlike the ListConnectPeers error path, it also maps
 * ResourceNotFoundException.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ListCoreNetworkPolicyVersionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyVersion
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListCoreNetworkPolicyVersionsOperationDeserializer : HttpDeserialize<ListCoreNetworkPolicyVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListCoreNetworkPolicyVersionsResponse {
        if (!response.status.isSuccess()) {
            throwListCoreNetworkPolicyVersionsError(context, response)
        }

        val builder = ListCoreNetworkPolicyVersionsResponse.Builder()
        val payload = response.body.readAll()
        // A null payload skips parsing, which leaves both coreNetworkPolicyVersions and nextToken
        // unset.
        if (payload != null) {
            deserializeListCoreNetworkPolicyVersionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Always throws. Reading the body consumes it, so policyResponse carries those bytes forward to
 * the deserializers below.
 */
internal suspend fun throwListCoreNetworkPolicyVersionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val policyResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope cannot be parsed, the parse failure is kept as the cause, and
        // metadata is attached with null error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(policyResponse, null)
        }
    }

    // A null or unrecognized code falls to else, which gives a plain NetworkManagerException with
    // the parsed message. Five codes get typed exceptions; for example, "ValidationException" goes
    // to ValidationExceptionDeserializer.
    val exception = when (errorDetails.code) {
        "ThrottlingException" ->
            ThrottlingExceptionDeserializer().deserialize(context, policyResponse)
        "AccessDeniedException" ->
            AccessDeniedExceptionDeserializer().deserialize(context, policyResponse)
        "InternalServerException" ->
            InternalServerExceptionDeserializer().deserialize(context, policyResponse)
        "ValidationException" ->
            ValidationExceptionDeserializer().deserialize(context, policyResponse)
        "ResourceNotFoundException" ->
            ResourceNotFoundExceptionDeserializer().deserialize(context, policyResponse)
        else ->
            NetworkManagerException(errorDetails.message)
    }

    // Metadata is attached after construction on every branch, so typed and generic exceptions
    // carry the same response details.
    exception.setAseErrorMetadata(policyResponse, errorDetails)
    throw exception
}

/**
 * Reads the JSON object field by field into the builder. Keys that match neither descriptor are
 * skipped with skipValue.
 */
internal fun deserializeListCoreNetworkPolicyVersionsOperationBody(
    builder: ListCoreNetworkPolicyVersionsResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    val CORENETWORKPOLICYVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CoreNetworkPolicyVersions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKPOLICYVERSIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has no more fields, and it ends the loop.
            when (findNextFieldIndex()) {
                CORENETWORKPOLICYVERSIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<CoreNetworkPolicyVersion>()
                    deserializer.deserializeList(CORENETWORKPOLICYVERSIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeCoreNetworkPolicyVersionDocument(deserializer)
                            } else {
                                // continue skips the add, so JSON null entries are consumed but
                                // left out; [v1, null, v2] gives two versions.
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                    }
                    // This is assigned even when the array is empty, so an empty array yields an
                    // empty list, not an unset field.
                    builder.coreNetworkPolicyVersions = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
