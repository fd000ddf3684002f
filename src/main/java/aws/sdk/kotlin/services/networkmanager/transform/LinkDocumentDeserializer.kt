/*
 * Reads one JSON object into a Link through its builder, dispatching each key by descriptor index.
 * Bandwidth is handed to deserializeBandwidthDocument and each Tags element to
 * deserializeTagDocument, both on the same deserializer, so they continue from the current reader
 * position. CreatedAt is converted to an Instant, State to LinkState, and the remaining members
 * are stored as plain strings. Unknown keys are skipped, and the builder is built once the object
 * ends.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Link
import aws.sdk.kotlin.services.networkmanager.model.LinkState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeLinkDocument(deserializer: Deserializer): Link {
    val builder = Link.Builder()
    val BANDWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Bandwidth"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LINKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkArn"))
    val LINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkId"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Provider"))
    val SITEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SiteId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // Registering a descriptor here is what lets findNextFieldIndex return its index; adding a
    // JSON member needs both a descriptor in this block and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BANDWIDTH_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LINKARN_DESCRIPTOR)
        field(LINKID_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
        field(SITEID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A key that appears twice is assigned twice, so the later value replaces the earlier
            // one.
            when (findNextFieldIndex()) {
                // The nested call consumes the whole Bandwidth object, leaving the reader at the
                // next key of this object.
                BANDWIDTH_DESCRIPTOR.index -> builder.bandwidth = deserializeBandwidthDocument(deserializer)
                // The value is read as text and parsed as seconds since the Unix epoch, so 3600
                // becomes the instant one hour after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                LINKARN_DESCRIPTOR.index -> builder.linkArn = deserializeString()
                LINKID_DESCRIPTOR.index -> builder.linkId = deserializeString()
                PROVIDER_DESCRIPTOR.index -> builder.provider = deserializeString()
                SITEID_DESCRIPTOR.index -> builder.siteId = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = LinkState.fromValue(deserializeString())
                // Each Tags member replaces any tag list set earlier rather than appending to it.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so a Tags array of three entries
                        // with one null gives a list of two.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // Null means the closing brace of the object was reached.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
