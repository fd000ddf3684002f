package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteLinkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteLinkOperationDeserializer : HttpDeserialize<DeleteLinkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteLinkResponse {
        // Non-success statuses go to the error path and never reach the builder.
        if (!response.status.isSuccess()) {
            throwDeleteLinkError(context, response)
        }

        val builder = DeleteLinkResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset.
        if (payload != null) {
            deserializeDeleteLinkOperationBody(builder, payload)
        }

        return builder.build()
    }
}
