/*
 * Builds the GET request for ListConnectPeers: a fixed /connect-peers path, with each set input
 * sent as a query parameter and no body.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ListConnectPeersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ListConnectPeersOperationSerializer : HttpSerialize<ListConnectPeersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListConnectPeersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/connect-peers"
            // A parameter is appended only when its input is non-null, so an unset nextToken is
            // left off the query entirely.
            parameters {
                input.connectAttachmentId?.let {
                    append("connectAttachmentId", it)
                }
                
                input.coreNetworkId?.let {
                    append("coreNetworkId", it)
                }
                
                input.maxResults?.let {
                    // maxResults is numeric and is sent as its decimal text, so 25 becomes
                    // maxResults=25.
                    append("maxResults", it.toString())
                }
                
                input.nextToken?.let {
                    append("nextToken", it)
                }
                
            }
        }
        
        
        // Only method, path and query are set here, and headers and body are left untouched.
        return builder
    }
}
