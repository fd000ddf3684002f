package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetTransitGatewayConnectPeerAssociationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetTransitGatewayConnectPeerAssociationsOperationDeserializer : HttpDeserialize<GetTransitGatewayConnectPeerAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetTransitGatewayConnectPeerAssociationsResponse {
        // Non-success statuses throw here, before any body parsing.
        if (!response.status.isSuccess()) throwGetTransitGatewayConnectPeerAssociationsError(context, response)

        val builder = GetTransitGatewayConnectPeerAssociationsResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder keeps its defaults and the response is built unpopulated.
        if (payload != null) {
            deserializeGetTransitGatewayConnectPeerAssociationsOperationBody(builder, payload)
        }

        return builder.build()
    }
}
