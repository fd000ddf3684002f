package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourceCountsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetNetworkResourceCountsOperationDeserializer : HttpDeserialize<GetNetworkResourceCountsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNetworkResourceCountsResponse {
        // A non-success status takes the error path, which always throws, so the builder below is
        // only reached for success responses.
        if (!response.status.isSuccess()) throwGetNetworkResourceCountsError(context, response)

        val builder = GetNetworkResourceCountsResponse.Builder()
        // A null body leaves every response field unset.
        response.body.readAll()?.let { deserializeGetNetworkResourceCountsOperationBody(builder, it) }
        return builder.build()
    }
}
