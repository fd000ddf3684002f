/*
 * Reads a Bandwidth object from a JSON deserializer. It maps the integer keys DownloadSpeed and
 * UploadSpeed onto the builder and ignores any other key.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Bandwidth
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBandwidthDocument(deserializer: Deserializer): Bandwidth {
    val builder = Bandwidth.Builder()
    val DOWNLOADSPEED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DownloadSpeed"))
    val UPLOADSPEED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("UploadSpeed"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOWNLOADSPEED_DESCRIPTOR)
        field(UPLOADSPEED_DESCRIPTOR)
    }

    // Each field index selects the builder property to fill, and a null index ends the object. A
    // missing key leaves its speed null, so {"UploadSpeed":50} yields uploadSpeed 50 and
    // downloadSpeed null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DOWNLOADSPEED_DESCRIPTOR.index -> builder.downloadSpeed = deserializeInt()
                UPLOADSPEED_DESCRIPTOR.index -> builder.uploadSpeed = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
