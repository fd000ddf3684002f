/*
 * Builds the HTTP request for the get-connect-attachment call: a GET with no body whose path is
 * made from a fixed segment and the request's attachment id.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetConnectAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetConnectAttachmentOperationSerializer : HttpSerialize<GetConnectAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetConnectAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            val pathSegments = listOf(
                "connect-attachments",
                "${input.attachmentId}".encodeLabel(),
            )
            // Segments are joined with slashes after a leading slash, so an attachment id of abc
            // gives the path /connect-attachments/abc.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
