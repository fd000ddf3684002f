/*
 * Reads a RouteAnalysisEndpointOptions JSON object, as found under Source or Destination of a
 * route analysis, into its builder. Each of the three string members has a descriptor registered
 * in OBJ_DESCRIPTOR. The loop dispatches on the index findNextFieldIndex returns until that index
 * is null.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisEndpointOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRouteAnalysisEndpointOptionsDocument(deserializer: Deserializer): RouteAnalysisEndpointOptions {
    val builder = RouteAnalysisEndpointOptions.Builder()
    val IPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IpAddress"))
    val TRANSITGATEWAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayArn"))
    val TRANSITGATEWAYATTACHMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransitGatewayAttachmentArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPADDRESS_DESCRIPTOR)
        field(TRANSITGATEWAYARN_DESCRIPTOR)
        field(TRANSITGATEWAYATTACHMENTARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown members are skipped by skipValue. Any of the three that is missing stays
            // unset on the builder, so the result may carry only one of them, for example just
            // ipAddress.
            when (findNextFieldIndex()) {
                IPADDRESS_DESCRIPTOR.index -> builder.ipAddress = deserializeString()
                TRANSITGATEWAYARN_DESCRIPTOR.index -> builder.transitGatewayArn = deserializeString()
                TRANSITGATEWAYATTACHMENTARN_DESCRIPTOR.index -> builder.transitGatewayAttachmentArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
