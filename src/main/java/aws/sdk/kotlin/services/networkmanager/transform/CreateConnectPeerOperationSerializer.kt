package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateConnectPeerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CreateConnectPeerOperationSerializer : HttpSerialize<CreateConnectPeerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConnectPeerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path = "/connect-peers"
        }

        // The whole request body is serialized into memory before it is attached.
        val body =  serializeCreateConnectPeerOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        // setMissing keeps any Content-Type header that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
