/*
 * Writes a RouteTableIdentifier as a JSON object with up to two members: CoreNetworkSegmentEdge as
 * a nested object written by serializeCoreNetworkSegmentEdgeIdentifierDocument, and
 * TransitGatewayRouteTableArn as a string.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RouteTableIdentifier
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeRouteTableIdentifierDocument(serializer: Serializer, input: RouteTableIdentifier) {
    val CORENETWORKSEGMENTEDGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoreNetworkSegmentEdge"))
    val TRANSITGATEWAYROUTETABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayRouteTableArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKSEGMENTEDGE_DESCRIPTOR)
        field(TRANSITGATEWAYROUTETABLEARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out entirely rather than written as JSON null, so an identifier
        // with only the ARN set becomes {"TransitGatewayRouteTableArn":"..."} with no edge member.
        input.coreNetworkSegmentEdge?.let { field(CORENETWORKSEGMENTEDGE_DESCRIPTOR, it, ::serializeCoreNetworkSegmentEdgeIdentifierDocument) }
        input.transitGatewayRouteTableArn?.let { field(TRANSITGATEWAYROUTETABLEARN_DESCRIPTOR, it) }
    }
}
