package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetVpcAttachmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetVpcAttachmentOperationDeserializer : HttpDeserialize<GetVpcAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetVpcAttachmentResponse {
        // A non-success status never reaches the builder, because throwGetVpcAttachmentError
        // returns Nothing and always throws.
        if (!response.status.isSuccess()) throwGetVpcAttachmentError(context, response)

        val builder = GetVpcAttachmentResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset rather than failing.
        if (payload != null) {
            deserializeGetVpcAttachmentOperationBody(builder, payload)
        }

        return builder.build()
    }
}
