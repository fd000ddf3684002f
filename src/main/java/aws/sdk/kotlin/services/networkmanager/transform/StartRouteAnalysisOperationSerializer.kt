package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.StartRouteAnalysisRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class StartRouteAnalysisOperationSerializer : HttpSerialize<StartRouteAnalysisRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartRouteAnalysisRequest): HttpRequestBuilder {
        return HttpRequestBuilder()
            .apply {
                method = HttpMethod.POST
                url {
                    // The id is label-encoded so reserved characters stay inside one path segment,
                    // e.g. "/global-networks/{id}/route-analyses".
                    path = listOf(
                        "global-networks",
                        input.globalNetworkId.toString().encodeLabel(),
                        "route-analyses",
                    ).joinToString(separator = "/", prefix = "/")
            }
                val payload = serializeStartRouteAnalysisOperationBody(context, input)
                body = ByteArrayContent(payload)
                if (body !is HttpBody.Empty) {
                    // setMissing keeps any Content-Type already set on the builder.
                    headers.setMissing("Content-Type", "application/json")
                }
            }
    }
}
