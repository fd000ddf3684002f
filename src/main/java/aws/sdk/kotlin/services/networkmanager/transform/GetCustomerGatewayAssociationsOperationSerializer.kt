/*
 * Builds the GET request for listing customer gateway associations. The global network ID is
 * label-encoded into the path, and the optional filters and paging values go into the query string
 * only when set.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetCustomerGatewayAssociationsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class GetCustomerGatewayAssociationsOperationSerializer : HttpSerialize<GetCustomerGatewayAssociationsRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: GetCustomerGatewayAssociationsRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // For a network ID of abc, this gives the path
            // /global-networks/abc/customer-gateway-associations.
            path = listOf("global-networks", "${input.globalNetworkId.toString().encodeLabel()}", "customer-gateway-associations").joinToString("/", prefix = "/")
            parameters {
                // An empty list adds nothing. Otherwise each ARN is appended under the same
                // repeated customerGatewayArns key.
                input.customerGatewayArns?.let { list ->
                    if (list.isNotEmpty()) {
                        appendAll("customerGatewayArns", list)
                    }
                }
                // When maxResults or nextToken is null, that query parameter is left out.
                input.maxResults?.let { append("maxResults", it.toString()) }
                input.nextToken?.let { append("nextToken", it) }
            }
        }
    }
}
