/*
 * Reads a ConnectAttachment from JSON. It passes the nested Attachment and Options objects to
 * their own document deserializers on the same deserializer and reads TransportAttachmentId as a
 * string. Unknown keys are skipped.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectAttachment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConnectAttachmentDocument(deserializer: Deserializer): ConnectAttachment {
    val builder = ConnectAttachment.Builder()
    val ATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Attachment"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Options"))
    val TRANSPORTATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransportAttachmentId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENT_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(TRANSPORTATTACHMENTID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested call receives the shared deserializer, so it consumes the whole
                // sub-object and this loop resumes at the next key of the outer object.
                ATTACHMENT_DESCRIPTOR.index -> builder.attachment = deserializeAttachmentDocument(deserializer)
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeConnectAttachmentOptionsDocument(deserializer)
                TRANSPORTATTACHMENTID_DESCRIPTOR.index -> builder.transportAttachmentId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the JSON stay null in the result.
    return builder.build()
}
