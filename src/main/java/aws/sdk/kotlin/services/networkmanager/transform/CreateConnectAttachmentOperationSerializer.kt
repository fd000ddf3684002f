package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateConnectAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CreateConnectAttachmentOperationSerializer : HttpSerialize<CreateConnectAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConnectAttachmentRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            val builder = this
            builder.url {
                path = "/connect-attachments"
            }
            val payload = serializeCreateConnectAttachmentOperationBody(context, input)
            builder.body = ByteArrayContent(payload)
            // Content-Type is added only when a body exists. setMissing leaves any Content-Type
            // already on the headers in place rather than overwriting it.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}
