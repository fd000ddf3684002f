/*
 * Reads a JSON object into a Relationship, copying its From and To strings onto a builder and
 * skipping any other member.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Relationship
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeRelationshipDocument(): Relationship {
    val builder = Relationship.Builder()
    val FROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("From"))
    val TO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("To"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FROM_DESCRIPTOR)
        field(TO_DESCRIPTOR)
    }
    deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop asks for the next known field index until findNextFieldIndex returns null at
        // the end of the object; an unrecognized key such as "Extra" goes to skipValue so reading
        // stays aligned on the next member.
        loop@while (true) {
            when (findNextFieldIndex()) {
                FROM_DESCRIPTOR.index -> builder.from = deserializeString()
                TO_DESCRIPTOR.index -> builder.to = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A member missing from the payload is never assigned, so the builder keeps whatever it held
    // for that field.
    return builder.build()
}
