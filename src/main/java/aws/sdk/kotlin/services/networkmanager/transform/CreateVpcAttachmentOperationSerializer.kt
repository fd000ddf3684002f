package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateVpcAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateVpcAttachmentOperationSerializer : HttpSerialize<CreateVpcAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateVpcAttachmentRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/vpc-attachments"
        }
        // The whole request body is serialized into memory before it is sent.
        body = ByteArrayContent(serializeCreateVpcAttachmentOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already set untouched.
            headers.setMissing("Content-Type", "application/json")
        }
    }
}
