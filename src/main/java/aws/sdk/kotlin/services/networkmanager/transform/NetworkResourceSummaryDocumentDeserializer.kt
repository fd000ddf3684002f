/*
 * Reads one JSON object into a NetworkResourceSummary through its builder, storing IsMiddlebox as
 * a Boolean and the other five registered members as strings. Each key is matched to a descriptor
 * index. Unknown keys are consumed with skipValue so the reader stays on the next key, and the
 * builder is built when the object ends.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.NetworkResourceSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkResourceSummaryDocument(deserializer: Deserializer): NetworkResourceSummary {
    val builder = NetworkResourceSummary.Builder()
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Definition"))
    val ISMIDDLEBOX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsMiddlebox"))
    val NAMETAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NameTag"))
    val REGISTEREDGATEWAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegisteredGatewayArn"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    // The fields registered in this block are the only keys the loop can match; anything else goes
    // to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEFINITION_DESCRIPTOR)
        field(ISMIDDLEBOX_DESCRIPTOR)
        field(NAMETAG_DESCRIPTOR)
        field(REGISTEREDGATEWAYARN_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeString()
                // deserializeBoolean reads a JSON true or false; when the key is absent,
                // isMiddlebox is never assigned here.
                ISMIDDLEBOX_DESCRIPTOR.index -> builder.isMiddlebox = deserializeBoolean()
                NAMETAG_DESCRIPTOR.index -> builder.nameTag = deserializeString()
                REGISTEREDGATEWAYARN_DESCRIPTOR.index -> builder.registeredGatewayArn = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                // Null from findNextFieldIndex means the closing brace was reached.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A repeated key overwrites the earlier value, so the built summary holds the last one read.
    return builder.build()
}
