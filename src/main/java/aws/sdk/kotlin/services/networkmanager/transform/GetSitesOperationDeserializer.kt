package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetSitesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetSitesOperationDeserializer : HttpDeserialize<GetSitesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetSitesResponse {
        // Non-success statuses always throw here, so the builder only ever sees success bodies.
        if (!response.status.isSuccess()) throwGetSitesError(context, response)

        val builder = GetSitesResponse.Builder()
        // With no body, the response is built with every field unset.
        response.body.readAll()?.let { payload ->
            deserializeGetSitesOperationBody(builder, payload)
        }
        return builder.build()
    }
}
