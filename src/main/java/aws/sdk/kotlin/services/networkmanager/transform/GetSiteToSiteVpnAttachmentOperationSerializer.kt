/*
 * Builds the HTTP GET request for GetSiteToSiteVpnAttachment, and attachmentId is the only input
 * it places on the request, as a label-encoded path segment.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetSiteToSiteVpnAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetSiteToSiteVpnAttachmentOperationSerializer : HttpSerialize<GetSiteToSiteVpnAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSiteToSiteVpnAttachmentRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.GET
        url {
            // For an attachmentId of "abc" the path becomes "/site-to-site-vpn-attachments/abc";
            // the id is encoded before joining so it stays one label.
            path = listOf("site-to-site-vpn-attachments", input.attachmentId.toString().encodeLabel()).joinToString(prefix = "/", separator = "/")
        }
    }
}
