/*
 * Reads one JSON object describing a connect peer's configuration and fills a
 * ConnectPeerConfiguration builder from it. A single function builds field descriptors, registers
 * them in an object descriptor, then walks the object's fields in whatever order they arrive,
 * dispatching on the matched descriptor index. List fields are read element by element, with BGP
 * entries handed to deserializeConnectPeerBgpConfigurationDocument on the same deserializer.
 * Unknown fields are skipped, and the builder is only built once the whole object has been
 * consumed.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerBgpConfiguration
import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerConfiguration
import aws.sdk.kotlin.services.networkmanager.model.TunnelProtocol
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Must be called with the deserializer positioned at the start of the object; on return the object
 * has been fully read.
 */
public fun deserializeConnectPeerConfigurationDocument(deserializer: Deserializer): ConnectPeerConfiguration {
    val builder = ConnectPeerConfiguration.Builder()
    // Descriptors are local, so each call builds a fresh set; each one compared in the when below
    // must also be registered in OBJ_DESCRIPTOR or its index will never match.
    val BGPCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BgpConfigurations"))
    val CORENETWORKADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkAddress"))
    val INSIDECIDRBLOCKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InsideCidrBlocks"))
    val PEERADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PeerAddress"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Protocol"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BGPCONFIGURATIONS_DESCRIPTOR)
        field(CORENETWORKADDRESS_DESCRIPTOR)
        field(INSIDECIDRBLOCKS_DESCRIPTOR)
        field(PEERADDRESS_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each iteration consumes exactly one field value, so every branch must read or skip
            // that value before looping again.
            when (findNextFieldIndex()) {
                BGPCONFIGURATIONS_DESCRIPTOR.index -> builder.bgpConfigurations =
                    deserializer.deserializeList(BGPCONFIGURATIONS_DESCRIPTOR) {
                        // A fresh list per occurrence means a repeated key replaces, rather than
                        // appends to, the earlier list.
                        val col0 = mutableListOf<ConnectPeerBgpConfiguration>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeConnectPeerBgpConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                CORENETWORKADDRESS_DESCRIPTOR.index -> builder.coreNetworkAddress = deserializeString()
                INSIDECIDRBLOCKS_DESCRIPTOR.index -> builder.insideCidrBlocks =
                    deserializer.deserializeList(INSIDECIDRBLOCKS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                PEERADDRESS_DESCRIPTOR.index -> builder.peerAddress = deserializeString()
                // The raw string is converted through TunnelProtocol.fromValue rather than stored
                // as text.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = deserializeString().let { TunnelProtocol.fromValue(it) }
                // No further field means the object has ended, which is the only exit from the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the JSON are left as the builder's defaults.
    return builder.build()
}
