/*
 * Writes a RouteAnalysisEndpointOptionsSpecification as a JSON object with at most two members,
 * IpAddress and TransitGatewayAttachmentArn, each written under its descriptor.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisEndpointOptionsSpecification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeRouteAnalysisEndpointOptionsSpecificationDocument(serializer: Serializer, input: RouteAnalysisEndpointOptionsSpecification) {
    val IPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpAddress"))
    val TRANSITGATEWAYATTACHMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayAttachmentArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPADDRESS_DESCRIPTOR)
        field(TRANSITGATEWAYATTACHMENTARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is omitted rather than written as null, so an input with only ipAddress
        // set produces an object holding just IpAddress. Members are written in call order, with
        // TransitGatewayAttachmentArn first.
        input.transitGatewayAttachmentArn?.let { field(TRANSITGATEWAYATTACHMENTARN_DESCRIPTOR, it) }
        input.ipAddress?.let { field(IPADDRESS_DESCRIPTOR, it) }
    }
}
