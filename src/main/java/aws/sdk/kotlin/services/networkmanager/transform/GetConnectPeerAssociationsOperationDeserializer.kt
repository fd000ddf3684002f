package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetConnectPeerAssociationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetConnectPeerAssociationsOperationDeserializer : HttpDeserialize<GetConnectPeerAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetConnectPeerAssociationsResponse {
        // Non-success statuses throw before the body is read, so the error handler gets the unread
        // body.
        if (!response.status.isSuccess()) throwGetConnectPeerAssociationsError(context, response)

        val builder = GetConnectPeerAssociationsResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the response is built with every field left unset.
        if (payload != null) deserializeGetConnectPeerAssociationsOperationBody(builder, payload)
        return builder.build()
    }
}
