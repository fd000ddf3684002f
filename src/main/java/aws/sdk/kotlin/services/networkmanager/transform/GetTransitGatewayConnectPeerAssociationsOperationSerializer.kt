/*
 * Builds the HTTP GET request that lists a global network's transit gateway Connect peer
 * associations. The network id goes into the URL path, and paging and filter fields become query
 * parameters only when they are set.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetTransitGatewayConnectPeerAssociationsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetTransitGatewayConnectPeerAssociationsOperationSerializer : HttpSerialize<GetTransitGatewayConnectPeerAssociationsRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetTransitGatewayConnectPeerAssociationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
            builder.method = HttpMethod.GET
            builder.url {
                // encodeLabel escapes the id so it stays a single path segment. For example, id
                // "gn-1" gives the path
                // "/global-networks/gn-1/transit-gateway-connect-peer-associations".
                val pathSegments = listOf("global-networks", input.globalNetworkId.toString().encodeLabel(), "transit-gateway-connect-peer-associations")
                path = pathSegments.joinToString(separator = "/", prefix = "/")
                parameters {
                    // Null paging fields are left out of the query entirely rather than sent as
                    // empty values.
                    if (input.maxResults != null) {
                    append("maxResults", input.maxResults.toString())
                }
                if (input.nextToken != null) {
                    append("nextToken", input.nextToken)
                }
                // A null or empty ARN list adds nothing; otherwise each ARN is appended under the
                // same repeated key.
                if (input.transitGatewayConnectPeerArns?.isNotEmpty() == true) {
                    appendAll("transitGatewayConnectPeerArns", input.transitGatewayConnectPeerArns)
                }
                }
            }
        return builder
    }
}
