/*
 * Writes a Bandwidth as a JSON object using the same DownloadSpeed and UploadSpeed names the
 * Bandwidth deserializer reads. The two therefore stay symmetric.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Bandwidth
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBandwidthDocument(serializer: Serializer, input: Bandwidth) {
    val DOWNLOADSPEED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DownloadSpeed"))
    val UPLOADSPEED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("UploadSpeed"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOWNLOADSPEED_DESCRIPTOR)
        field(UPLOADSPEED_DESCRIPTOR)
    }

    // Null speeds are left out rather than written as null. For example, downloadSpeed 100 with
    // uploadSpeed unset writes only {"DownloadSpeed":100}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.downloadSpeed?.let { field(DOWNLOADSPEED_DESCRIPTOR, it) }
        input.uploadSpeed?.let { field(UPLOADSPEED_DESCRIPTOR, it) }
    }
}
