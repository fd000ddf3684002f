/*
 * Writes a ConnectAttachmentOptions as a JSON object whose only member is Protocol, the same name
 * the document deserializer matches on.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectAttachmentOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeConnectAttachmentOptionsDocument(serializer: Serializer, input: ConnectAttachmentOptions) {
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Protocol"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROTOCOL_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null protocol omits the member altogether; otherwise its value property is written as
        // the string.
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
    }
}
