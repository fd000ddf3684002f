package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkResourceRelationshipsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class GetNetworkResourceRelationshipsOperationDeserializer :
    HttpDeserialize<GetNetworkResourceRelationshipsResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse
    ): GetNetworkResourceRelationshipsResponse {
        // A non-success status never reaches the builder; the error path returns Nothing, so it
        // always throws.
        if (!response.status.isSuccess()) {
            throwGetNetworkResourceRelationshipsError(context, response)
        }

        val builder = GetNetworkResourceRelationshipsResponse.Builder()
        // An absent body leaves every field unset instead of failing, so the response can come
        // back empty.
        response.body.readAll()?.let { deserializeGetNetworkResourceRelationshipsOperationBody(builder, it) }
        return builder.build()
    }
}
