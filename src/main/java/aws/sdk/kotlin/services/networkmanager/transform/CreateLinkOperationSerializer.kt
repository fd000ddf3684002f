package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateLinkRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class CreateLinkOperationSerializer : HttpSerialize<CreateLinkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateLinkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The id is label-encoded into one segment. For example, "gn-1" gives
            // "/global-networks/gn-1/links".
            val pathSegments = listOf("global-networks", "${input.globalNetworkId}".encodeLabel(), "links")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeCreateLinkOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing leaves any Content-Type already on the builder untouched and adds the JSON
        // type only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
