/*
 * Reads a JSON site object into a Site, converting three members on the way. CreatedAt becomes an
 * Instant through epoch seconds, State becomes a SiteState through fromValue, and Tags becomes a
 * list of Tag built by deserializeTagDocument. Location is read by deserializeLocationDocument on
 * the same deserializer. The loop accepts members in any order and stops when the object ends,
 * after which the builder is built.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Site
import aws.sdk.kotlin.services.networkmanager.model.SiteState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeSiteDocument(deserializer: Deserializer): Site {
    val builder = Site.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val SITEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SiteArn"))
    val SITEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SiteId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // The when branches below compare against the indices these field() calls assign, so adding a
    // member needs both a registration here and a branch there.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LOCATION_DESCRIPTOR)
        field(SITEARN_DESCRIPTOR)
        field(SITEID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The value is read as text and handed to Instant.fromEpochSeconds, which takes it
                // as a count of seconds since the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                LOCATION_DESCRIPTOR.index -> builder.location = deserializeLocationDocument(deserializer)
                SITEARN_DESCRIPTOR.index -> builder.siteArn = deserializeString()
                SITEID_DESCRIPTOR.index -> builder.siteId = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = SiteState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    // Null entries are consumed and dropped, so the list can be shorter than the
                    // JSON array. An empty array gives an empty list, while a missing Tags member
                    // leaves tags unset.
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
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
