/*
 * Builds an HTTP GET request from a GetConnectPeerAssociationsRequest without sending it. The
 * global network id becomes an encoded path segment, and the optional filter and paging values
 * become query parameters.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetConnectPeerAssociationsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetConnectPeerAssociationsOperationSerializer : HttpSerialize<GetConnectPeerAssociationsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetConnectPeerAssociationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel percent-encodes the id so it stays a single path segment.
            path = "/global-networks/${input.globalNetworkId.toString().encodeLabel()}/connect-peer-associations"
            parameters {
                // A null or empty list adds nothing. Otherwise each id is a repeated key, so ids a
                // and b give connectPeerIds=a&connectPeerIds=b.
                if (!input.connectPeerIds.isNullOrEmpty()) {
                    appendAll("connectPeerIds", input.connectPeerIds)
                }
                // Each value is appended only when set, so a null omits its query key entirely.
                input.maxResults?.let { entry -> this.append("maxResults", entry.toString()) }
                input.nextToken?.let { entry -> this.append("nextToken", entry) }
            }
        }

        return builder
    }
}
