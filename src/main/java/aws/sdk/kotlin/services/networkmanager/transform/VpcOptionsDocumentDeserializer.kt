/*
 * Reads a JSON VPC options object into VpcOptions. Its one known member, Ipv6Support, is read as a
 * boolean, and every other member is skipped.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.VpcOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVpcOptionsDocument(deserializer: Deserializer): VpcOptions {
    val builder = VpcOptions.Builder()
    val IPV6SUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Ipv6Support"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IPV6SUPPORT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If Ipv6Support is absent, the builder leaves ipv6Support unset, which is
                // distinct from an explicit false.
                IPV6SUPPORT_DESCRIPTOR.index -> builder.ipv6Support = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
