package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateCoreNetworkRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateCoreNetworkOperationSerializer : HttpSerialize<CreateCoreNetworkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateCoreNetworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/core-networks"
        }
        // The whole request body is JSON built from the input.
        val payload = serializeCreateCoreNetworkOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only for a non-empty body. setMissing keeps any value already on the
        // headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
