package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetLinkAssociationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class GetLinkAssociationsOperationDeserializer : HttpDeserialize<GetLinkAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetLinkAssociationsResponse =
        if (!response.status.isSuccess()) {
            throwGetLinkAssociationsError(context, response)
        } else {
            val builder = GetLinkAssociationsResponse.Builder()

            val payload = response.body.readAll()
            // With no body, the response is still built with every field left unset.
            if (payload != null) {
                deserializeGetLinkAssociationsOperationBody(builder, payload)
            }

            builder.build()
        }
}
