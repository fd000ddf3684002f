package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateLinkResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateLinkOperationDeserializer : HttpDeserialize<CreateLinkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLinkResponse {
        // A non-2xx status always throws here, because throwCreateLinkError returns Nothing, so
        // only success bodies reach the builder.
        if (!response.status.isSuccess()) throwCreateLinkError(context, response)

        val builder = CreateLinkResponse.Builder()
        // A null body skips parsing, and the response builds with link left unset.
        response.body.readAll()?.let { deserializeCreateLinkOperationBody(builder, it) }
        return builder.build()
    }
}
