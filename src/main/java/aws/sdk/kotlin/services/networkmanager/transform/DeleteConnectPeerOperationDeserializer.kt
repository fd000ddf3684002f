package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteConnectPeerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteConnectPeerOperationDeserializer : HttpDeserialize<DeleteConnectPeerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteConnectPeerResponse {
        // A non-success status always throws here, because the error helper returns Nothing.
        if (!response.status.isSuccess()) throwDeleteConnectPeerError(context, response)

        val builder = DeleteConnectPeerResponse.Builder()
        // A null body leaves the builder empty, so the response has no fields set.
        response.body.readAll()?.let { deserializeDeleteConnectPeerOperationBody(builder, it) }
        return builder.build()
    }
}
