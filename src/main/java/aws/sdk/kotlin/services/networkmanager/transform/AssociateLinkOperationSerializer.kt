package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AssociateLinkRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class AssociateLinkOperationSerializer : HttpSerialize<AssociateLinkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AssociateLinkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // encodeLabel keeps the id within one path segment, so reserved characters cannot
            // alter the route.
            path = "/global-networks/${input.globalNetworkId.toString().encodeLabel()}/link-associations"
        }
        builder.body = ByteArrayContent(serializeAssociateLinkOperationBody(context, input))

        // setMissing keeps any Content-Type already set on the builder and adds the JSON type only
        // when it is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
