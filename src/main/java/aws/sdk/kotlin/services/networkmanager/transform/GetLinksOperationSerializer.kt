/*
 * Builds the GET request for GetLinks from a GetLinksRequest, with no body. The global network ID
 * becomes an escaped path segment. Each optional filter becomes a query parameter only when it is
 * non-null, so absent fields leave no trace in the URL.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetLinksRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

/**
 * Serializer for GetLinks operation.
 */
internal class GetLinksOperationSerializer : HttpSerialize<GetLinksRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetLinksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel escapes the ID so that characters such as slashes can't split it into
            // extra path segments.
            path = "/global-networks/${input.globalNetworkId.toString().encodeLabel()}/links"
            parameters {
                // An empty list adds nothing; a list such as [l1, l2] adds one linkIds pair per
                // element.
                input.linkIds?.let {
                    if (it.isNotEmpty()) {
                        appendAll("linkIds", it)
                    }
                }
                input.maxResults?.let {
                    // The number is sent as decimal text, so 10 becomes maxResults=10.
                    append("maxResults", it.toString())
                }
                input.nextToken?.let {
                    append("nextToken", it)
                }
                input.provider?.let {
                    append("provider", it)
                }
                input.siteId?.let {
                    append("siteId", it)
                }
                input.type?.let {
                    append("type", it)
                }
            }
        }
        // The caller gets the builder with method and URL set and no payload.
        return builder
    }
}
