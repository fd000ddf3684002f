package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkRoutesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetNetworkRoutesOperationDeserializer : HttpDeserialize<GetNetworkRoutesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNetworkRoutesResponse {
        // Any non-2xx status throws here and never returns, so error bodies are never parsed as a
        // successful result.
        if (!response.status.isSuccess()) throwGetNetworkRoutesError(context, response)
        val builder = GetNetworkRoutesResponse.Builder()
        // A null body leaves every field unset, but a response is still built.
        response.body.readAll()?.let { deserializeGetNetworkRoutesOperationBody(builder, it) }
        return builder.build()
    }
}
