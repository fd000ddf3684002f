/*
 * Turns a DeleteGlobalNetworkRequest into an HTTP DELETE whose URL path names the global network
 * to remove, setting only the method and path with no body or headers.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteGlobalNetworkRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeleteGlobalNetworkOperationSerializer : HttpSerialize<DeleteGlobalNetworkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteGlobalNetworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // encodeLabel percent-encodes the id so it fits into the path as a single label.
            val segments = listOf(
                "global-networks",
                "${input.globalNetworkId}".encodeLabel(),
            )
            // For an id of gn-1 the leading-slash prefix yields the path "/global-networks/gn-1".
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
