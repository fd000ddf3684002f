/*
 * Turns a RegisterTransitGatewayRequest into a JSON POST request. serialize builds the method and
 * the path from the global network id, then calls the private body function. That function writes
 * a single-field JSON object, and the class wraps the bytes as the request body.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RegisterTransitGatewayRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * The runtime calls serialize. No state is kept between calls, so one instance can serve many
 * requests.
 */
internal class RegisterTransitGatewayOperationSerializer : HttpSerialize<RegisterTransitGatewayRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterTransitGatewayRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The id goes through encodeLabel before the segments are joined. A plain id such as
            // abc gives the path /global-networks/abc/transit-gateway-registrations.
            val pathSegments = listOf("global-networks", "${input.globalNetworkId}".encodeLabel(), "transit-gateway-registrations")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        builder.body = ByteArrayContent(serializeRegisterTransitGatewayOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder and adds application/json only
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Returns the encoded JSON bytes. context is accepted but not read here.
 */
private fun serializeRegisterTransitGatewayOperationBody(context: ExecutionContext, input: RegisterTransitGatewayRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val input = input
        // The descriptor ties the Kotlin property to the JSON key TransitGatewayArn. It must be
        // registered in OBJ_DESCRIPTOR below before it is used as a field.
        val TRANSITGATEWAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayArn"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TRANSITGATEWAYARN_DESCRIPTOR)
        }
        val objWriter = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null ARN skips the field entirely, so the body becomes an empty object {} rather than
        // holding a null value.
        input.transitGatewayArn?.let { objWriter.field(TRANSITGATEWAYARN_DESCRIPTOR, it) }
        objWriter.endStruct()
    }
    return serializer.toByteArray()
}
