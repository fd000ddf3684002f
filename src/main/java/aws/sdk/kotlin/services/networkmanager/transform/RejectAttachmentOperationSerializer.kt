/*
 * Builds the RejectAttachment request as a POST to /attachments/{id}/reject. No body or
 * Content-Type is set, so the attachment id in the path is all the request carries.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RejectAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

internal class RejectAttachmentOperationSerializer : HttpSerialize<RejectAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RejectAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            val segments = mutableListOf<String>()
            segments.add("attachments")
            // With greedy = false the id fills exactly one segment. An id of att1 gives the path
            // /attachments/att1/reject.
            segments.add(input.attachmentId.toString().encodeLabel(greedy = false))
            segments.add("reject")
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        // The builder is returned without a body, so only the method and path identify the call.
        return builder
    }
}
