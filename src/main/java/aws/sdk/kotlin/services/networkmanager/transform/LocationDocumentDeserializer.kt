/*
 * Reads one JSON object into a Location through its builder, storing Address, Latitude and
 * Longitude as strings exactly as read and skipping any other key.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Location
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeLocationDocument(deserializer: Deserializer): Location {
    val builder = Location.Builder()
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    // Latitude is kept as text rather than parsed into a number, so the builder receives the value
    // unchanged.
    val LATITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Latitude"))
    val LONGITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Longitude"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
        field(LATITUDE_DESCRIPTOR)
        field(LONGITUDE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each iteration consumes one key and its value; a null index marks the end of the object,
        // and unknown keys go to skipValue so reading stays aligned on the next key.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeString()
                LATITUDE_DESCRIPTOR.index -> builder.latitude = deserializeString()
                LONGITUDE_DESCRIPTOR.index -> builder.longitude = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members missing from the JSON stay unset on the built Location.
    return builder.build()
}
