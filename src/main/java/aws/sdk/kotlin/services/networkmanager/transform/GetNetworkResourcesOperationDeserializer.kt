package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourcesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetNetworkResourcesOperationDeserializer : HttpDeserialize<GetNetworkResourcesResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNetworkResourcesResponse {
        // throwGetNetworkResourcesError returns Nothing, so a non-success status never reaches the
        // builder below.
        if (!response.status.isSuccess()) throwGetNetworkResourcesError(context, response)

        val builder = GetNetworkResourcesResponse.Builder()

        val payload = response.body.readAll()
        // With no body, nothing is parsed and every response field stays unset.
        if (payload != null) {
            deserializeGetNetworkResourcesOperationBody(builder, payload)
        }

        return builder.build()
    }
}
