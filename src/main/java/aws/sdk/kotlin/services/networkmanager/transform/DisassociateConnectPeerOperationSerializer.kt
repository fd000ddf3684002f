/*
 * Builds the HTTP DELETE request for disassociating a connect peer, placing both ids as encoded
 * path labels and sending no body.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DisassociateConnectPeerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DisassociateConnectPeerOperationSerializer : HttpSerialize<DisassociateConnectPeerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DisassociateConnectPeerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            val segments = mutableListOf("global-networks")
            segments.add(input.globalNetworkId.toString().encodeLabel())
            segments.add("connect-peer-associations")
            segments.add(input.connectPeerId.toString().encodeLabel())
            // For globalNetworkId "gn-1" and connectPeerId "cp-2" this yields
            // "/global-networks/gn-1/connect-peer-associations/cp-2"; each id is passed through
            // encodeLabel before joining.
            path = segments.joinToString(prefix = "/", separator = "/")
        }

        return builder
    }
}
