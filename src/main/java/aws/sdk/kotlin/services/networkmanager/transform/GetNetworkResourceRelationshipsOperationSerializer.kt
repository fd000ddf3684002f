/*
 * Builds the GET request for the network-resource-relationships call. The global network id
 * becomes a path label, and each optional filter that is set becomes a query parameter; no body is
 * written.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourceRelationshipsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

public class GetNetworkResourceRelationshipsOperationSerializer :
    HttpSerialize<GetNetworkResourceRelationshipsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetNetworkResourceRelationshipsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The id is label-encoded so reserved characters cannot add path segments. For
            // example, the id gn-1 gives the path
            // /global-networks/gn-1/network-resource-relationships.
            val segments = listOf("global-networks", "${input.globalNetworkId}".encodeLabel(), "network-resource-relationships")
            path = segments.joinToString(separator = "/", prefix = "/")
            // Only non-null inputs are appended, so unset filters are left out of the query
            // entirely. maxResults is sent as its decimal text, so 10 becomes "10".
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

        // All input travels in the URL, so the builder is returned without a body.
        return builder
    }
}
