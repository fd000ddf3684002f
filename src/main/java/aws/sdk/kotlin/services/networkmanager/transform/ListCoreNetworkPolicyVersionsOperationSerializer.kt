/*
 * Builds the HTTP GET request for listing the policy versions of one core network. The request's
 * core network id is placed in the URL path, and the optional page size and continuation token
 * become query parameters. The serializer keeps no state and returns the builder without sending
 * it.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ListCoreNetworkPolicyVersionsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class ListCoreNetworkPolicyVersionsOperationSerializer : HttpSerialize<ListCoreNetworkPolicyVersionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListCoreNetworkPolicyVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The id is escaped with encodeLabel before joining, producing a path such as
            // /core-networks/<id>/core-network-policy-versions.
            val pathSegments = listOf("core-networks", "${input.coreNetworkId}".encodeLabel(), "core-network-policy-versions")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
            parameters {
                // A parameter is appended only when its value is non-null, so unset values leave
                // no key in the query string.
                input.maxResults?.let {
                    append("maxResults", it.toString())
                }
                input.nextToken?.let {
                    append("nextToken", it)
                }
            }
        }
        return builder
    }
}
