/*
 * Writes a Location as one JSON object with Address, Latitude and Longitude members, using the
 * same JSON names that the Location deserializer reads.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Location
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeLocationDocument(serializer: Serializer, input: Location) {
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val LATITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Latitude"))
    val LONGITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Longitude"))
    // The object descriptor groups the three field descriptors that the struct body writes
    // through.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDRESS_DESCRIPTOR)
        field(LATITUDE_DESCRIPTOR)
        field(LONGITUDE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the output instead of being written as JSON null, so a
        // Location with only address set serializes to a single-member object.
        input.address?.let { field(ADDRESS_DESCRIPTOR, it) }
        input.latitude?.let { field(LATITUDE_DESCRIPTOR, it) }
        input.longitude?.let { field(LONGITUDE_DESCRIPTOR, it) }
    }
}
