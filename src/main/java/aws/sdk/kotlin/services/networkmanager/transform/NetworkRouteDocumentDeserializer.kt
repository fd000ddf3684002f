/*
 * Reads one JSON object into a NetworkRoute through its builder. Destinations is read as a list
 * whose elements are parsed by deserializeNetworkRouteDestinationDocument on the same
 * deserializer. State and Type are mapped to RouteState and RouteType through fromValue, and the
 * CIDR block and prefix list ID are stored as strings. Unknown keys are skipped, and the builder
 * is built when the object ends.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.NetworkRoute
import aws.sdk.kotlin.services.networkmanager.model.NetworkRouteDestination
import aws.sdk.kotlin.services.networkmanager.model.RouteState
import aws.sdk.kotlin.services.networkmanager.model.RouteType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkRouteDocument(deserializer: Deserializer): NetworkRoute {
    val builder = NetworkRoute.Builder()
    val DESTINATIONCIDRBLOCK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationCidrBlock"))
    val DESTINATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Destinations"))
    val PREFIXLISTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrefixListId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // A descriptor has to be registered here for findNextFieldIndex to report its key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCIDRBLOCK_DESCRIPTOR)
        field(DESTINATIONS_DESCRIPTOR)
        field(PREFIXLISTID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The CIDR block is stored as the raw string; no address parsing happens here.
                DESTINATIONCIDRBLOCK_DESCRIPTOR.index -> builder.destinationCidrBlock = deserializeString()
                // A fresh list replaces any earlier Destinations value.
                DESTINATIONS_DESCRIPTOR.index -> builder.destinations = deserializer.deserializeList(DESTINATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<NetworkRouteDestination>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so [d1, null, d2] yields two
                        // destinations.
                        if (nextHasValue()) col0.add(deserializeNetworkRouteDestinationDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                PREFIXLISTID_DESCRIPTOR.index -> builder.prefixListId = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = RouteState.fromValue(deserializeString())
                // Type and State arrive as plain strings but are mapped to two separate enum
                // types.
                TYPE_DESCRIPTOR.index -> builder.type = RouteType.fromValue(deserializeString())
                // Null marks the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
