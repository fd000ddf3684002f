package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteToSiteVpnAttachmentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class CreateSiteToSiteVpnAttachmentOperationDeserializer : HttpDeserialize<CreateSiteToSiteVpnAttachmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateSiteToSiteVpnAttachmentResponse {
        // Error statuses go to the error handler before the body is read as a success response.
        if (!response.status.isSuccess()) {
            throwCreateSiteToSiteVpnAttachmentError(context, response)
        }

        val builder = CreateSiteToSiteVpnAttachmentResponse.Builder()
        val payload = response.body.readAll()
        // A null payload still returns a response, built with no fields set.
        if(payload != null) {
            deserializeCreateSiteToSiteVpnAttachmentOperationBody(builder, payload)
        }
        return builder.build()
    }
}
