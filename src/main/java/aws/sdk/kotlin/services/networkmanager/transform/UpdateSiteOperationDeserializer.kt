package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateSiteResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateSiteOperationDeserializer : HttpDeserialize<UpdateSiteResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateSiteResponse {
        // The error path always throws, so body parsing below runs only for success statuses.
        if (!response.status.isSuccess()) {
            throwUpdateSiteError(context, response)
        }
        val builder = UpdateSiteResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with every field left unset.
        if (payload != null) {
            deserializeUpdateSiteOperationBody(builder, payload)
        }

        return builder.build()
    }
}
