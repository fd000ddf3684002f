package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AssociateLinkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class AssociateLinkOperationDeserializer : HttpDeserialize<AssociateLinkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AssociateLinkResponse {
        // throwAssociateLinkError returns Nothing, so a non-success status never reaches the
        // builder.
        if (!response.status.isSuccess()) throwAssociateLinkError(context, response)

        val builder = AssociateLinkResponse.Builder()
        // A null body is skipped, and build() still runs, leaving linkAssociation unset.
        response.body.readAll()?.let { deserializeAssociateLinkOperationBody(builder, it) }
        return builder.build()
    }
}
