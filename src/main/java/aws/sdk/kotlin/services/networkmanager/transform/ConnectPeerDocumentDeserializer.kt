/*
 * Reads one JSON object describing a connect peer and produces a ConnectPeer. Descriptors for each
 * expected key are registered in an object descriptor, then fields are matched by index as they
 * arrive and written into a builder. The nested Configuration object and each Tags element are
 * handed to their own document deserializers using the same deserializer, so reading continues
 * from the current position in the stream. Unrecognized keys are skipped and the result is built
 * after the object closes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectPeer
import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Expects the deserializer at the start of the object and leaves it just past the object's end.
 */
public fun deserializeConnectPeerDocument(deserializer: Deserializer): ConnectPeer {
    val builder = ConnectPeer.Builder()
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val CONNECTATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectAttachmentId"))
    val CONNECTPEERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectPeerId"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    // Declared as a timestamp, but its value is read below through deserializeString and
    // converted.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(CONNECTATTACHMENTID_DESCRIPTOR)
        field(CONNECTPEERID_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested call reads the whole Configuration object before control returns here
                // for the next field.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeConnectPeerConfigurationDocument(deserializer)
                CONNECTATTACHMENTID_DESCRIPTOR.index -> builder.connectAttachmentId = deserializeString()
                CONNECTPEERID_DESCRIPTOR.index -> builder.connectPeerId = deserializeString()
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                // The value's string form is parsed as epoch seconds by Instant.fromEpochSeconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString().let { Instant.fromEpochSeconds(it) }
                EDGELOCATION_DESCRIPTOR.index -> builder.edgeLocation = deserializeString()
                // The raw state string is mapped through ConnectPeerState.fromValue instead of
                // being kept as text.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString().let { ConnectPeerState.fromValue(it) }
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        // A fresh list per occurrence, so a repeated Tags key replaces the earlier
                        // list.
                        val col0 = mutableListOf<Tag>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeTagDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index marks the end of the object and is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys missing from the JSON leave the corresponding builder properties at their defaults.
    return builder.build()
}
