package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteToSiteVpnAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateSiteToSiteVpnAttachmentOperationSerializer : HttpSerialize<CreateSiteToSiteVpnAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSiteToSiteVpnAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/site-to-site-vpn-attachments"
        }

        // The JSON body is buffered fully in memory before being attached.
        val payload = serializeCreateSiteToSiteVpnAttachmentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and only adds the JSON
            // default otherwise.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
