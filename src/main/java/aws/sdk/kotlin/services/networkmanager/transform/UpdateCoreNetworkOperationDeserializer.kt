package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateCoreNetworkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateCoreNetworkOperationDeserializer : HttpDeserialize<UpdateCoreNetworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateCoreNetworkResponse {
        // Non-success statuses never reach the builder, because throwUpdateCoreNetworkError always
        // throws.
        if (!response.status.isSuccess()) {
            throwUpdateCoreNetworkError(context, response)
        }

        val builder = UpdateCoreNetworkResponse.Builder()
        // A null body is skipped, so build() returns a response with no core network set.
        response.body.readAll()?.let { deserializeUpdateCoreNetworkOperationBody(builder, it) }
        return builder.build()
    }
}
