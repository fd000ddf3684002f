/*
 * Reads one JSON object into a Device. It dispatches on each key to the matching builder property.
 * AWSLocation and Location are nested objects, read by deserializeAwsLocationDocument and
 * deserializeLocationDocument on the same deserializer. Tags is a list whose elements are each
 * read by deserializeTagDocument. State goes through DeviceState.fromValue, and CreatedAt is
 * parsed from a seconds string. Type, Model, Vendor and the other remaining fields stay plain
 * strings. Unknown keys are skipped, and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.Device
import aws.sdk.kotlin.services.networkmanager.model.DeviceState
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeDeviceDocument(deserializer: Deserializer): Device {
    val builder = Device.Builder()
    val AWSLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AWSLocation"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DEVICEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceArn"))
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceId"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
    val MODEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Model"))
    val SERIALNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SerialNumber"))
    val SITEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SiteId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VENDOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Vendor"))
    // All fourteen descriptors are registered so that each JSON name maps to the index its branch
    // tests. A field added to the type needs an entry here as well as a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSLOCATION_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DEVICEARN_DESCRIPTOR)
        field(DEVICEID_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(LOCATION_DESCRIPTOR)
        field(MODEL_DESCRIPTOR)
        field(SERIALNUMBER_DESCRIPTOR)
        field(SITEID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VENDOR_DESCRIPTOR)
    }

    // Keys may arrive in any order, and one that appears twice overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole AWSLocation object from the shared
                // deserializer before the outer loop asks for the next key.
                AWSLOCATION_DESCRIPTOR.index -> builder.awsLocation = deserializeAwsLocationDocument(deserializer)
                // CreatedAt is read as text and converted by Instant.fromEpochSeconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DEVICEARN_DESCRIPTOR.index -> builder.deviceArn = deserializeString()
                DEVICEID_DESCRIPTOR.index -> builder.deviceId = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                // Location is a separate nested object with its own reader, distinct from
                // AWSLocation.
                LOCATION_DESCRIPTOR.index -> builder.location = deserializeLocationDocument(deserializer)
                MODEL_DESCRIPTOR.index -> builder.model = deserializeString()
                SERIALNUMBER_DESCRIPTOR.index -> builder.serialNumber = deserializeString()
                SITEID_DESCRIPTOR.index -> builder.siteId = deserializeString()
                // The state string is mapped to DeviceState rather than stored as text.
                STATE_DESCRIPTOR.index -> builder.state = DeviceState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // Null entries in Tags are consumed and dropped, so [t1, null, t2] yields
                        // two tags.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // Type is kept as a plain string here, unlike State, which is converted to an
                // enum.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                VENDOR_DESCRIPTOR.index -> builder.vendor = deserializeString()
                // A null index means the Device object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys that never appeared leave their builder properties unassigned.
    return builder.build()
}
