package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DeleteAttachmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteAttachmentOperationDeserializer : HttpDeserialize<DeleteAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAttachmentResponse {
        // A non-success status never returns here: the throw helper's return type is Nothing, so
        // no response gets built from an error body.
        if (!response.status.isSuccess()) throwDeleteAttachmentError(context, response)

        val builder = DeleteAttachmentResponse.Builder()
        // A null body skips parsing, so the response is built with every field left unset.
        response.body.readAll()?.let { deserializeDeleteAttachmentOperationBody(builder, it) }
        return builder.build()
    }
}
