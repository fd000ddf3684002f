package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RegisterTransitGatewayRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Writes the request body as a JSON object holding only TransitGatewayArn.
 */
private fun serializeRegisterTransitGatewayOperationBody(context: ExecutionContext, input: RegisterTransitGatewayRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val input = input
        val TRANSITGATEWAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayArn"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TRANSITGATEWAYARN_DESCRIPTOR)
        }
        val objWriter = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null ARN is left out of the object, never written as a JSON null, so an absent value
        // yields an object with no fields.
        input.transitGatewayArn?.let { objWriter.field(TRANSITGATEWAYARN_DESCRIPTOR, it) }
        objWriter.endStruct()
    }
    return serializer.toByteArray()
}
