@file:JvmName("UpdateNetworkResourceMetadataOperationSerializerKt")

package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateNetworkResourceMetadataRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the request JSON body; only "Metadata" is written, nested in one top-level object.
 */
internal fun serializeUpdateNetworkResourceMetadataOperationBody(context: ExecutionContext, input: UpdateNetworkResourceMetadataRequest): ByteArray {
    val serializer = JsonSerializer()
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metadata"))
    val rootDescriptor = SdkObjectDescriptor.build {
        field(METADATA_DESCRIPTOR)
    }
    serializer.beginStruct(rootDescriptor).apply {
        // A null map leaves out the "Metadata" key entirely; an empty map still writes an empty
        // object.
        if (input.metadata != null) {
            mapField(METADATA_DESCRIPTOR) {
                input.metadata.forEach { (key, value) -> entry(key, value) }
            }
        }
        endStruct()
    }
    return serializer.toByteArray()
}
