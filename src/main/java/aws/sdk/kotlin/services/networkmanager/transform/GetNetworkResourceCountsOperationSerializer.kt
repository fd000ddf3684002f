/*
 * Builds the HTTP GET request for the network resource count call from a
 * GetNetworkResourceCountsRequest, putting the network id in the path and the optional fields in
 * the query.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourceCountsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetNetworkResourceCountsOperationSerializer : HttpSerialize<GetNetworkResourceCountsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetNetworkResourceCountsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The id is label-encoded as one path segment. For example, id gn-1 gives
            // /global-networks/gn-1/network-resource-count.
            val segments = listOf("global-networks", input.globalNetworkId.toString().encodeLabel(), "network-resource-count")
            path = segments.joinToString(separator = "/", prefix = "/")
            // Each optional field is appended only when non-null. For example, maxResults 10
            // becomes maxResults=10.
            parameters {
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
                input.resourceType?.let { append("resourceType", it) }
            }
        }

        // No body is set, so all input travels in the path and the query.
        return builder
    }
}
