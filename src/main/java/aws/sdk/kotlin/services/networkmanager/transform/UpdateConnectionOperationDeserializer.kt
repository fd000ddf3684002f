package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateConnectionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class UpdateConnectionOperationDeserializer : HttpDeserialize<UpdateConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateConnectionResponse {
        // Error statuses go to the error handler before any attempt to parse the body as a success
        // response.
        if (!response.status.isSuccess()) throwUpdateConnectionError(context, response)

        val builder = UpdateConnectionResponse.Builder()
        val payload = response.body.readAll()
        // With a null payload, the response is built with none of its fields set.
        if(payload != null) deserializeUpdateConnectionOperationBody(builder, payload)
        
        return builder.build()
    }
}
