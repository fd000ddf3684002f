package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetConnectionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class GetConnectionsOperationDeserializer : HttpDeserialize<GetConnectionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetConnectionsResponse {
        // Errors are raised before any body is read.
        if (!response.status.isSuccess()) throwGetConnectionsError(context, response)

        val builder = GetConnectionsResponse.Builder()
        // A null body yields a response with no fields set rather than failing.
        response.body.readAll()?.let { deserializeGetConnectionsOperationBody(builder, it) }
        return builder.build()
    }
}
