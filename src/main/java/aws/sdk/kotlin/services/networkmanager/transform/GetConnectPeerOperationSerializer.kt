/*
 * Builds the HTTP request for GetConnectPeer: a GET with no body, whose path is the fixed segment
 * connect-peers followed by the request's connectPeerId passed through encodeLabel.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetConnectPeerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetConnectPeerOperationSerializer : HttpSerialize<GetConnectPeerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetConnectPeerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val pathSegments = listOf(
                "connect-peers",
                "${input.connectPeerId}".encodeLabel(),
            )
            // joinToString with prefix "/" yields, for an id cp-1 whose label is unchanged, the
            // path /connect-peers/cp-1.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
