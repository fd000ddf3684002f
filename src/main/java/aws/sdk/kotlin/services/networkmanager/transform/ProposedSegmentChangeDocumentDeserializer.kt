/*
 * Reads one JSON object into a ProposedSegmentChange: an integer rule number, a segment name
 * string, and a "Tags" array whose elements are each read by deserializeTagDocument. Unknown keys
 * are skipped, and the loop stops at the end of the object.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ProposedSegmentChange
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeProposedSegmentChangeDocument(deserializer: Deserializer): ProposedSegmentChange {
    val builder = ProposedSegmentChange.Builder()
    val ATTACHMENTPOLICYRULENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AttachmentPolicyRuleNumber"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTPOLICYRULENUMBER_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATTACHMENTPOLICYRULENUMBER_DESCRIPTOR.index -> builder.attachmentPolicyRuleNumber = deserializeInt()
                SEGMENTNAME_DESCRIPTOR.index -> builder.segmentName = deserializeString()
                TAGS_DESCRIPTOR.index -> {
                    // A fresh list is made for each Tags key, so if the key appears twice the
                    // later array replaces the earlier one rather than adding to it.
                    val col0 = mutableListOf<Tag>()
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // nextHasValue tells a JSON null element apart from an object. A null
                            // must still be consumed with deserializeNull so the reader moves past
                            // it, and it is then dropped, so [tagA, null, tagB] yields a list of
                            // two tags.
                            val el0 = if (nextHasValue()) {
                                deserializeTagDocument(deserializer)
                                
                            } else {
                                deserializeNull()
                                null       
                            }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                    }
                    // The list is assigned even when no element was added, so an empty array, or
                    // one holding only nulls, gives an empty list rather than leaving tags unset.
                    builder.tags = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.build()
}
