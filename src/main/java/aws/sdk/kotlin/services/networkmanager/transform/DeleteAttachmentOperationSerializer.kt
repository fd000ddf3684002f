/*
 * Builds the attachment delete request: a bodiless DELETE whose path is "/attachments/" followed
 * by the label-encoded attachment id.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class DeleteAttachmentOperationSerializer : HttpSerialize<DeleteAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // joinToString with prefix "/" turns the two segments into a path, so for example id
            // "x1" gives "/attachments/x1".
            path = listOf("attachments", input.attachmentId.toString().encodeLabel()).joinToString("/", prefix = "/")
        }
        return builder
    }
}
