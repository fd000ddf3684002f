/*
 * Reads one JSON object into a PathComponent using the same descriptor-and-loop pattern.
 * "DestinationCidrBlock" is read as a string, "Sequence" as an integer, and "Resource" as a nested
 * object passed to deserializeNetworkResourceSummaryDocument, while unknown keys are skipped.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.PathComponent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializePathComponentDocument(deserializer: Deserializer): PathComponent {
    val builder = PathComponent.Builder()
    val DESTINATIONCIDRBLOCK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DestinationCidrBlock"))
    val RESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Resource"))
    val SEQUENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Sequence"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCIDRBLOCK_DESCRIPTOR)
        field(RESOURCE_DESCRIPTOR)
        field(SEQUENCE_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESTINATIONCIDRBLOCK_DESCRIPTOR.index -> builder.destinationCidrBlock = deserializeString()
                // The nested reader uses this same deserializer and consumes the entire Resource
                // object before the loop asks for the next key.
                RESOURCE_DESCRIPTOR.index -> builder.resource = deserializeNetworkResourceSummaryDocument(deserializer)
                SEQUENCE_DESCRIPTOR.index -> builder.sequence = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    // Keys missing from the input leave the matching builder properties as the builder already had
    // them.
    return builder.build()
}
