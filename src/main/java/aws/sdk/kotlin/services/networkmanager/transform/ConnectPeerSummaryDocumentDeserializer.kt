/*
 * Reads one JSON object into a ConnectPeerSummary. Each expected key is paired with a field
 * descriptor, the object's keys are walked in whatever order they arrive, and each recognised
 * value is stored on a builder. Most values are kept as plain strings. The state string goes
 * through ConnectPeerState.fromValue, and CreatedAt is read as text and parsed as epoch seconds.
 * Tags are read element by element by deserializeTagDocument on the same deserializer. Unknown
 * keys are skipped, and the builder is built only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerState
import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerSummary
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeConnectPeerSummaryDocument(deserializer: Deserializer): ConnectPeerSummary {
    val builder = ConnectPeerSummary.Builder()
    val CONNECTATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectAttachmentId"))
    val CONNECTPEERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectPeerId"))
    val CONNECTPEERSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectPeerState"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // Every descriptor must be registered here so that findNextFieldIndex can map a JSON key to
    // the index the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTATTACHMENTID_DESCRIPTOR)
        field(CONNECTPEERID_DESCRIPTOR)
        field(CONNECTPEERSTATE_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass consumes one key and its value. If a key appears twice, the second
            // assignment overwrites the first, so the last value wins.
            when (findNextFieldIndex()) {
                CONNECTATTACHMENTID_DESCRIPTOR.index -> builder.connectAttachmentId = deserializeString()
                CONNECTPEERID_DESCRIPTOR.index -> builder.connectPeerId = deserializeString()
                CONNECTPEERSTATE_DESCRIPTOR.index -> builder.connectPeerState = ConnectPeerState.fromValue(deserializeString())
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                // The timestamp arrives as a string and is converted with Instant.fromEpochSeconds
                // rather than read as a number.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                EDGELOCATION_DESCRIPTOR.index -> builder.edgeLocation = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // A null element is consumed and dropped, so Tags of [t1, null, t2] yields
                        // a two-entry list.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // A null index means the object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
