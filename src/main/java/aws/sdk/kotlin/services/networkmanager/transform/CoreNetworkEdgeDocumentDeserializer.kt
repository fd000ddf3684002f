/*
 * Reads one CoreNetworkEdge JSON object into a CoreNetworkEdge: its Asn number, its EdgeLocation
 * string and its InsideCidrBlocks string list. It is called once per non-null element while a core
 * network's Edges list is read, and it shares that deserializer's position in the stream.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkEdge
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCoreNetworkEdgeDocument(deserializer: Deserializer): CoreNetworkEdge {
    val builder = CoreNetworkEdge.Builder()
    val asnDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Asn"))
    val edgeLocationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val insideCidrBlocksDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InsideCidrBlocks"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(asnDescriptor)
    descriptorBuilder.field(edgeLocationDescriptor)
    descriptorBuilder.field(insideCidrBlocksDescriptor)
    val objDescriptor = descriptorBuilder.build()
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Asn is declared SerialKind.Long and read with deserializeLong, so it is held as
                // a 64-bit number rather than as text.
                asnDescriptor.index -> builder.asn = deserializeLong()
                edgeLocationDescriptor.index -> builder.edgeLocation = deserializeString()
                // Null entries are consumed and dropped while the rest keep their order, so ["a",
                // null, "b"] gives a two-item list.
                insideCidrBlocksDescriptor.index -> builder.insideCidrBlocks = deserializer.deserializeList(insideCidrBlocksDescriptor) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeString())
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The end of the object ends the loop, and values under unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
