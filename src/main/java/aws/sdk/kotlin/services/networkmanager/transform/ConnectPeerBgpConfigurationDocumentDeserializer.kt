/*
 * Builds a ConnectPeerBgpConfiguration from a JSON object holding two address strings and two ASN
 * numbers. Each member name has a descriptor tagged with the serial kind read for it. The loop
 * dispatches on the descriptor index reported by the deserializer and writes into a builder until
 * the object ends.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerBgpConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeConnectPeerBgpConfigurationDocument(deserializer: Deserializer): ConnectPeerBgpConfiguration {
    val builder = ConnectPeerBgpConfiguration.Builder()
    val CORENETWORKADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkAddress"))
    // The ASN members are declared as Long rather than Int, and the branches below read them with
    // deserializeLong to match.
    val CORENETWORKASN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("CoreNetworkAsn"))
    val PEERADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PeerAddress"))
    val PEERASN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("PeerAsn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKADDRESS_DESCRIPTOR)
        field(CORENETWORKASN_DESCRIPTOR)
        field(PEERADDRESS_DESCRIPTOR)
        field(PEERASN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CORENETWORKADDRESS_DESCRIPTOR.index -> builder.coreNetworkAddress = deserializeString()
                // Addresses and ASNs are read independently; nothing here checks that an address
                // and its ASN arrive together, so a missing member leaves its builder property
                // unchanged.
                CORENETWORKASN_DESCRIPTOR.index -> builder.coreNetworkAsn = deserializeLong()
                PEERADDRESS_DESCRIPTOR.index -> builder.peerAddress = deserializeString()
                PEERASN_DESCRIPTOR.index -> builder.peerAsn = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build runs only after the whole object is consumed, so the result holds the last value seen
    // for each member.
    return builder.build()
}
