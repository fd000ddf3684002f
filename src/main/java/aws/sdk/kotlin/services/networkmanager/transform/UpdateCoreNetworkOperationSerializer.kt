/*
 * Builds the HTTP request for the update-core-network call from an UpdateCoreNetworkRequest. The
 * serializer sets the PATCH method and a path containing the network id. It fills the JSON body
 * through serializeUpdateCoreNetworkOperationBody, then sets a JSON content type unless one is
 * already present.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateCoreNetworkRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateCoreNetworkOperationSerializer : HttpSerialize<UpdateCoreNetworkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateCoreNetworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH

        builder.url {
            // The id is label-encoded as a single path segment, so for id "abc" the path becomes
            // "/core-networks/abc".
            val pathSegments = listOf(
                "core-networks",
                "${input.coreNetworkId}".encodeLabel(),
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        builder.body = ByteArrayContent(serializeUpdateCoreNetworkOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already on the request unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Only Description goes into the body; coreNetworkId travels in the URL path instead.
 */
internal fun serializeUpdateCoreNetworkOperationBody(context: ExecutionContext, input: UpdateCoreNetworkRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null description writes no field, so the body is then an object with no members.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
