/*
 * Fills a Connection from one JSON object by walking its keys and assigning each recognised value
 * to a Connection.Builder. Ids, the ARN and the description are taken as plain strings. State is
 * mapped through ConnectionState.fromValue, and CreatedAt is parsed from a seconds string by
 * Instant.fromEpochSeconds. Tags is a list whose elements are each read by deserializeTagDocument.
 * Because the nested reader shares the same deserializer, it must consume exactly one element
 * before the loop asks for the next. Keys outside the descriptor set are skipped, so new service
 * fields do not break parsing.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Connection
import aws.sdk.kotlin.services.networkmanager.model.ConnectionState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeConnectionDocument(deserializer: Deserializer): Connection {
    val builder = Connection.Builder()
    val CONNECTEDDEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectedDeviceId"))
    val CONNECTEDLINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectedLinkId"))
    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionArn"))
    val CONNECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectionId"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceId"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // The when branches below match on descriptor indexes, so a descriptor missing from this block
    // would never be matched and its key would fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTEDDEVICEID_DESCRIPTOR)
        field(CONNECTEDLINKID_DESCRIPTOR)
        field(CONNECTIONARN_DESCRIPTOR)
        field(CONNECTIONID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DEVICEID_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LINKID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop has no fixed count; it runs until findNextFieldIndex reports the end of the
        // object. Keys may come in any order, and a repeated key overwrites the earlier value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CONNECTEDDEVICEID_DESCRIPTOR.index -> builder.connectedDeviceId = deserializeString()
                CONNECTEDLINKID_DESCRIPTOR.index -> builder.connectedLinkId = deserializeString()
                CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                CONNECTIONID_DESCRIPTOR.index -> builder.connectionId = deserializeString()
                // CreatedAt is read as text and converted, so the timestamp is stored as an
                // Instant rather than the raw string.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DEVICEID_DESCRIPTOR.index -> builder.deviceId = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                LINKID_DESCRIPTOR.index -> builder.linkId = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = ConnectionState.fromValue(deserializeString())
                // An empty JSON array still assigns an empty list, whereas an absent Tags key
                // leaves builder.tags untouched.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // Null entries are read and discarded, so [t1, null] produces one Tag.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // A null index marks the end of the object and leaves the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any key that never appeared leaves its builder property unassigned.
    return builder.build()
}
