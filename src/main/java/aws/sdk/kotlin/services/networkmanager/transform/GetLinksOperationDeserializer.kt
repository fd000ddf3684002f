package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetLinksResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Deserializer for GetLinks operation.
 */
internal class GetLinksOperationDeserializer : HttpDeserialize<GetLinksResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetLinksResponse {
        // throwGetLinksError returns Nothing, so a non-success status always throws here and the
        // builder is never reached.
        if (!response.status.isSuccess()) {
            throwGetLinksError(context, response)
        }

        val builder = GetLinksResponse.Builder()
        val payload = response.body.readAll()
        // A missing body gives a response with every field left unset instead of failing.
        if (payload != null) {
            deserializeGetLinksOperationBody(builder, payload)
        }
        return builder.build()
    }
}
