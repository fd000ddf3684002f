/*
 * Reads a JSON object into a ConnectAttachmentOptions by matching each incoming member against the
 * single Protocol descriptor and filling a builder, which is built once the object has been fully
 * read.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectAttachmentOptions
import aws.sdk.kotlin.services.networkmanager.model.TunnelProtocol
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeConnectAttachmentOptionsDocument(deserializer: Deserializer): ConnectAttachmentOptions {
    val builder = ConnectAttachmentOptions.Builder()
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Protocol"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROTOCOL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // A null string leaves protocol unset; only non-null text is passed to
                // TunnelProtocol.fromValue instead of being stored raw.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString()?.let { TunnelProtocol.fromValue(it) }
                // A null index marks the end of the object; any other unmatched member is skipped
                // so reading continues.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
