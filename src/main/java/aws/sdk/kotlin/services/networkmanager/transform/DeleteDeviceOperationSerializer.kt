/*
 * Builds the HTTP request for DeleteDevice as a DELETE, with both ids placed in the URL path and
 * no body or query parameters set here.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteDeviceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class DeleteDeviceOperationSerializer : HttpSerialize<DeleteDeviceRequest> {

    override suspend fun serialize(context: ExecutionContext, input: DeleteDeviceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        builder.url {
            // Each id is label-encoded so it stays a single path segment; ids "gn-1" and "d-2"
            // give the path "/global-networks/gn-1/devices/d-2".
            val pathSegments = listOf(
                "global-networks",
                "${input.globalNetworkId}".encodeLabel(),
                "devices",
                "${input.deviceId}".encodeLabel(),
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
