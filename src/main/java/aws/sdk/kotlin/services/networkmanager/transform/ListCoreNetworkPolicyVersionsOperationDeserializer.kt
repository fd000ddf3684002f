package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ListCoreNetworkPolicyVersionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListCoreNetworkPolicyVersionsOperationDeserializer : HttpDeserialize<ListCoreNetworkPolicyVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListCoreNetworkPolicyVersionsResponse {
        // Any non-success status goes to the error path, so no response is built from an error
        // body.
        if (!response.status.isSuccess()) {
            throwListCoreNetworkPolicyVersionsError(context, response)
        }

        val builder = ListCoreNetworkPolicyVersionsResponse.Builder()
        val payload = response.body.readAll()
        // With no payload the builder stays empty and every response field is left unset.
        if (payload != null) {
            deserializeListCoreNetworkPolicyVersionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}
