/*
 * Reads one JSON object into an Attachment. It builds a field descriptor for each known key,
 * registers them in an object descriptor, and then walks the object's keys in whatever order they
 * arrive. Each matched key sets one builder property. Nested values are handed to
 * deserializeProposedSegmentChangeDocument and deserializeTagDocument, which read from the same
 * deserializer. The builder is turned into an Attachment only after the whole object has been
 * consumed.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Attachment
import aws.sdk.kotlin.services.networkmanager.model.AttachmentState
import aws.sdk.kotlin.services.networkmanager.model.AttachmentType
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeAttachmentDocument(deserializer: Deserializer): Attachment {
    val builder = Attachment.Builder()
    // The descriptors are local and rebuilt on every call. The JSON name in each must match the
    // wire key exactly, or that key falls through to skipValue and its property stays unset.
    val ATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentId"))
    val ATTACHMENTPOLICYRULENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AttachmentPolicyRuleNumber"))
    val ATTACHMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttachmentType"))
    val CORENETWORKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkArn"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OwnerAccountId"))
    val PROPOSEDSEGMENTCHANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProposedSegmentChange"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val SEGMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SegmentName"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UpdatedAt"))

    // Registering a descriptor here gives it the index that findNextFieldIndex later returns for
    // its key. The when branches below compare against those indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENTID_DESCRIPTOR)
        field(ATTACHMENTPOLICYRULENUMBER_DESCRIPTOR)
        field(ATTACHMENTTYPE_DESCRIPTOR)
        field(CORENETWORKARN_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(PROPOSEDSEGMENTCHANGE_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(SEGMENTNAME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys are handled one at a time, so a key that appears twice leaves the later value
            // in the builder.
            when (findNextFieldIndex()) {
                ATTACHMENTID_DESCRIPTOR.index -> builder.attachmentId = deserializeString()
                ATTACHMENTPOLICYRULENUMBER_DESCRIPTOR.index -> builder.attachmentPolicyRuleNumber = deserializeInt()
                ATTACHMENTTYPE_DESCRIPTOR.index -> builder.attachmentType = AttachmentType.fromValue(deserializeString())
                CORENETWORKARN_DESCRIPTOR.index -> builder.coreNetworkArn = deserializeString()
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                // The timestamp is read as a string and converted by Instant.fromEpochSeconds. A
                // value that conversion cannot parse fails the whole deserialization.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                EDGELOCATION_DESCRIPTOR.index -> builder.edgeLocation = deserializeString()
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                PROPOSEDSEGMENTCHANGE_DESCRIPTOR.index -> builder.proposedSegmentChange =
                    deserializeProposedSegmentChangeDocument(deserializer)
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                SEGMENTNAME_DESCRIPTOR.index -> builder.segmentName = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = AttachmentState.fromValue(deserializeString())
                // Tags is a JSON array read element by element into a fresh list. This happens
                // only when the key is present, so an absent Tags leaves builder.tags unset.
                TAGS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Tag>()
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null array entry must still be consumed with deserializeNull to
                            // move past it. It is then dropped, so [tag, null, tag] yields a list
                            // of two Tags.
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
                    // This is assigned even when no elements were added, so an empty or all-null
                    // array gives an empty list rather than an unset property.
                    builder.tags = col0
                }
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = Instant.fromEpochSeconds(deserializeString())
                // A null index means the object has no more keys and the loop ends. Any key
                // without a descriptor is skipped whole, including nested content.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Properties whose keys never appeared keep whatever the builder holds by default.
    return builder.build()
}
