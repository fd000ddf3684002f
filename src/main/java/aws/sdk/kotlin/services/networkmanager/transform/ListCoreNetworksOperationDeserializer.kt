package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ListCoreNetworksResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ListCoreNetworksOperationDeserializer : HttpDeserialize<ListCoreNetworksResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListCoreNetworksResponse {
        // A non-success status always throws, so the rest of this method runs only for successful
        // responses.
        if (!response.status.isSuccess()) throwListCoreNetworksError(context, response)

        val builder = ListCoreNetworksResponse.Builder()
        val payload = response.body.readAll()
        // Without a body, the builder's defaults are returned as the response.
        if (payload != null) {
            deserializeListCoreNetworksOperationBody(builder, payload)
        }

        return builder.build()
    }
}
