package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.DisassociateCustomerGatewayResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DisassociateCustomerGatewayOperationDeserializer : HttpDeserialize<DisassociateCustomerGatewayResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DisassociateCustomerGatewayResponse  {
        // Non-success statuses throw from here, so the code below only sees successful responses.
        if (!response.status.isSuccess()) throwDisassociateCustomerGatewayError(context, response)

        val builder = DisassociateCustomerGatewayResponse.Builder()

        // A null body leaves the builder untouched, giving a response with no fields set.
        response.body.readAll()?.let { payload ->
            deserializeDisassociateCustomerGatewayOperationBody(builder, payload)
        }

        return builder.build()
    }
}
