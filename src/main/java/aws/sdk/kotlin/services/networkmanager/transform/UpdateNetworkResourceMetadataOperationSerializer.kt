package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateNetworkResourceMetadataRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class UpdateNetworkResourceMetadataOperationSerializer : HttpSerialize<UpdateNetworkResourceMetadataRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateNetworkResourceMetadataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            val pathSegments = listOf(
                "global-networks",
                "${input.globalNetworkId}".encodeLabel(),
                "network-resources",
                "${input.resourceArn}".encodeLabel(),
                "metadata",
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        builder.body = ByteArrayContent(serializeUpdateNetworkResourceMetadataOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
