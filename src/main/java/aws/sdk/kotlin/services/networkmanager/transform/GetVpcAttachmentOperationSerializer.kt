/*
 * Builds the HTTP request for the get-VPC-attachment call: a GET with no body, whose path is made
 * only from the attachment id.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetVpcAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetVpcAttachmentOperationSerializer : HttpSerialize<GetVpcAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetVpcAttachmentRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.GET
            url {
                // The id is label-encoded before it is joined into the path, so it stays one path
                // segment; for example, id attachment-1 gives /vpc-attachments/attachment-1.
                path = listOf("vpc-attachments", input.attachmentId.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
            }
        }
    }
}
