/*
 * Reads a JSON VPC attachment into a VpcAttachment. The nested Attachment and Options objects go
 * to deserializeAttachmentDocument and deserializeVpcOptionsDocument on the same deserializer, and
 * SubnetArns is collected into a list of strings. Members are taken in any order and unknown ones
 * are skipped.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.VpcAttachment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeVpcAttachmentDocument(deserializer: Deserializer): VpcAttachment {
    val builder = VpcAttachment.Builder()
    val ATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Attachment"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Options"))
    val SUBNETARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENT_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(SUBNETARNS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ATTACHMENT_DESCRIPTOR.index -> builder.attachment = deserializeAttachmentDocument(deserializer)
                // Options is read by deserializeVpcOptionsDocument, the counterpart of
                // serializeVpcOptionsDocument.
                OPTIONS_DESCRIPTOR.index -> builder.options = deserializeVpcOptionsDocument(deserializer)
                SUBNETARNS_DESCRIPTOR.index -> builder.subnetArns = deserializer.deserializeList(SUBNETARNS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // Elements here are plain strings read with deserializeString. A null entry is
                    // consumed and left out, so ["arn:s1", null, "arn:s2"] gives two ARNs.
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeString()) else deserializeNull()
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
