/*
 * Builds the HTTP GET request that lists the sites of one global network. The network id goes into
 * the URL path, and each optional paging or filter field becomes a query parameter only when it is
 * set.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetSitesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetSitesOperationSerializer : HttpSerialize<GetSitesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSitesRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.GET
            url {
                // The id is encoded as a path label before it is placed between the fixed path
                // segments.
                path = "/global-networks/${input.globalNetworkId.toString().encodeLabel()}/sites"
                parameters {
                    // Left out when null; otherwise sent as its decimal text.
                    input.maxResults?.let {
                        append("maxResults", it.toString())
                    }
                    input.nextToken?.let { append("nextToken", it) }
                    // Every id is appended under the same siteIds name, and an empty list adds
                    // nothing, just like null.
                    input.siteIds?.let { list ->
                        if (list.isNotEmpty()) {
                            appendAll("siteIds", list)
                        }
                    }
                }
            }
        }
}
