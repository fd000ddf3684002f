package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RestoreCoreNetworkPolicyVersionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class RestoreCoreNetworkPolicyVersionOperationDeserializer : HttpDeserialize<RestoreCoreNetworkPolicyVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RestoreCoreNetworkPolicyVersionResponse {
        // A non-success status is handed to the error handler before any attempt to parse the body
        // as a normal response.
        if (!response.status.isSuccess()) throwRestoreCoreNetworkPolicyVersionError(context, response)

        val builder = RestoreCoreNetworkPolicyVersionResponse.Builder()

        // A missing payload yields a response with all fields unset.
        response.body.readAll()?.let { payload ->
            deserializeRestoreCoreNetworkPolicyVersionOperationBody(builder, payload)
        }

        return builder.build()
    }
}
