/*
 * Builds the HTTP GET request for GetNetworkResources from a GetNetworkResourcesRequest. The
 * global network id becomes a path segment, and each other optional input that is set becomes a
 * query parameter; no body is written.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourcesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetNetworkResourcesOperationSerializer : HttpSerialize<GetNetworkResourcesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetNetworkResourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // For globalNetworkId "gn-1" the joined path is
            // "/global-networks/gn-1/network-resources"; the id passes through encodeLabel before
            // joining.
            val segments = listOf("global-networks",input.globalNetworkId.toString().encodeLabel(),"network-resources")
            path = segments.joinToString(separator = "/", prefix = "/")
            // Null inputs are left out, not sent empty; maxResults is converted with toString, so
            // 10 becomes maxResults=10.
            parameters {
            input.accountId?.let { append("accountId", it) }
                input.awsRegion?.let { append("awsRegion", it) }
                input.coreNetworkId?.let { append("coreNetworkId", it) }
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
                input.registeredGatewayArn?.let { append("registeredGatewayArn", it) }
                input.resourceArn?.let { append("resourceArn", it) }
                input.resourceType?.let { append("resourceType", it) }
            }
        }
        
        return builder
    }
}
