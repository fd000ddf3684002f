package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class CreateSiteOperationSerializer : HttpSerialize<CreateSiteRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSiteRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The id is label-encoded so characters such as "/" cannot add path segments.
            val pathSegments = listOf("global-networks", "${input.globalNetworkId.toString().encodeLabel()}", "sites")
            // For example, an id of "gn-1" gives "/global-networks/gn-1/sites".
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeCreateSiteOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type a caller has already set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }

}
