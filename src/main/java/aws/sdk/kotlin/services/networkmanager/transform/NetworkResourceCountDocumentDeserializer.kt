/*
 * Reads one JSON object into a NetworkResourceCount, taking Count as an integer and ResourceType
 * as a string and skipping any other key.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.NetworkResourceCount
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkResourceCountDocument(deserializer: Deserializer): NetworkResourceCount {
    val builder = NetworkResourceCount.Builder()
    val COUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Count"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COUNT_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Count is read with deserializeInt rather than as text, so the builder gets a
                // number such as 42, not the string "42".
                COUNT_DESCRIPTOR.index -> builder.count = deserializeInt()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                // A null index means the object is finished; keys other than the two registered
                // ones are consumed by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If Count is absent, the builder's count is never assigned here.
    return builder.build()
}
