/*
 * Writes VpcOptions as a JSON object, the counterpart of deserializeVpcOptionsDocument.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.VpcOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVpcOptionsDocument(serializer: Serializer, input: VpcOptions) {
    val IPV6SUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Ipv6Support"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPV6SUPPORT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only a non-null ipv6Support is written, so true gives {"Ipv6Support":true} and null
        // gives {} rather than a JSON null.
        input.ipv6Support?.let { field(IPV6SUPPORT_DESCRIPTOR, it) }
    }
}
