/*
 * Builds the GET request for the link-associations listing call. The global network id becomes a
 * path label, and each filter or paging input becomes a query parameter only when it is non-null.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetLinkAssociationsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetLinkAssociationsOperationSerializer : HttpSerialize<GetLinkAssociationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetLinkAssociationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // For example, globalNetworkId "gn-1" gives the path
            // "/global-networks/gn-1/link-associations", with the id passed through encodeLabel
            // first.
            path = listOf(
    "global-networks",
    input.globalNetworkId.toString().encodeLabel(),
    "link-associations"
).joinToString(separator = "/", prefix = "/")
            parameters {
                if (input.deviceId != null) {
                    append("deviceId", input.deviceId)
                }
                if (input.linkId != null) {
                    append("linkId", input.linkId)
                }
                if (input.maxResults != null) {
                    // The numeric limit is sent as text, so 10 becomes "10".
                    append("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    append("nextToken", input.nextToken)
                }
            }
        }
        // No body is set, because all input travels in the path and the query string.
        return builder
    }
}
