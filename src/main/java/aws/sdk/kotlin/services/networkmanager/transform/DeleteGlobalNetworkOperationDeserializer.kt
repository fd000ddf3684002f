package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteGlobalNetworkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteGlobalNetworkOperationDeserializer : HttpDeserialize<DeleteGlobalNetworkResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteGlobalNetworkResponse {
        // Non-success statuses go to the error path before any body is read.
        if (!response.status.isSuccess()) throwDeleteGlobalNetworkError(context, response)

        val builder = DeleteGlobalNetworkResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, nothing is parsed and the response is built from an empty builder.
        if (payload != null) {
            deserializeDeleteGlobalNetworkOperationBody(builder, payload)
        }

        return builder.build()
    }
}
