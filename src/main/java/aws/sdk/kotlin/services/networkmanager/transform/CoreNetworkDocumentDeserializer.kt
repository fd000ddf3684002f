/*
 * Reads one CoreNetwork JSON object from a Deserializer into a CoreNetwork.Builder and returns the
 * built value. Each JSON key is matched to a field descriptor. Scalar fields are read directly.
 * Edges, Segments and Tags are lists whose elements go to per-element readers, such as
 * deserializeCoreNetworkEdgeDocument, on the same deserializer. Each element reader therefore
 * consumes exactly one nested object from the shared stream before this loop moves on to the next
 * element.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetwork
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkEdge
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkSegment
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeCoreNetworkDocument(deserializer: Deserializer): CoreNetwork {
    val builder = CoreNetwork.Builder()
    val coreNetworkArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkArn"))
    val coreNetworkIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val createdAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val edgesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Edges"))
    val globalNetworkIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val segmentsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Segments"))
    val stateDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // The when branches below compare findNextFieldIndex() against each descriptor's index, so
    // every descriptor tested there must be registered on this builder before build().
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(coreNetworkArnDescriptor)
    descriptorBuilder.field(coreNetworkIdDescriptor)
    descriptorBuilder.field(createdAtDescriptor)
    descriptorBuilder.field(descriptionDescriptor)
    descriptorBuilder.field(edgesDescriptor)
    descriptorBuilder.field(globalNetworkIdDescriptor)
    descriptorBuilder.field(segmentsDescriptor)
    descriptorBuilder.field(stateDescriptor)
    descriptorBuilder.field(tagsDescriptor)
    val objDescriptor = descriptorBuilder.build()
    deserializer.deserializeStruct(objDescriptor) {
        // Keys arrive in whatever order the JSON gives them, and each pass reads one value and
        // assigns it to the builder, so a key that appears twice leaves its last value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                coreNetworkArnDescriptor.index -> builder.coreNetworkArn = deserializeString()
                coreNetworkIdDescriptor.index -> builder.coreNetworkId = deserializeString()
                // CreatedAt is read as a string and turned into an Instant by treating it as epoch
                // seconds.
                createdAtDescriptor.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                descriptionDescriptor.index -> builder.description = deserializeString()
                // Elements keep their input order, and a JSON null element is consumed by
                // deserializeNull but never added, so [edge, null, edge] yields a two-item list.
                edgesDescriptor.index -> builder.edges = deserializer.deserializeList(edgesDescriptor) {
                    val col0 = mutableListOf<CoreNetworkEdge>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeCoreNetworkEdgeDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                globalNetworkIdDescriptor.index -> builder.globalNetworkId = deserializeString()
                // Segments follow the same rule as Edges: each non-null element is read as a
                // nested object by deserializeCoreNetworkSegmentDocument, and nulls are dropped.
                segmentsDescriptor.index -> builder.segments = deserializer.deserializeList(segmentsDescriptor) {
                    val col0 = mutableListOf<CoreNetworkSegment>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeCoreNetworkSegmentDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // The raw state string is mapped to a CoreNetworkState value through fromValue
                // rather than kept as text.
                stateDescriptor.index -> builder.state = CoreNetworkState.fromValue(deserializeString())
                // Tags are read the same way, one nested object per non-null element via
                // deserializeTagDocument.
                tagsDescriptor.index -> builder.tags = deserializer.deserializeList(tagsDescriptor) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeTagDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                // A null index marks the end of the object and ends the loop, and any key not
                // described above has its value skipped, so unknown fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the input are never assigned on the builder before it is built.
    return builder.build()
}
