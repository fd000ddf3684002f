/*
 * Reads one JSON object into a NetworkTelemetry value. Each JSON key is bound to a field
 * descriptor, and the descriptors are gathered into an object descriptor. A loop then asks the
 * deserializer for the next known field and stores its value in a builder, which is built once the
 * object ends. "Health" is a nested object read by deserializeConnectionHealthDocument on the same
 * deserializer, and the other eight keys are strings.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.NetworkTelemetry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNetworkTelemetryDocument(deserializer: Deserializer): NetworkTelemetry {
    val builder = NetworkTelemetry.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AwsRegion"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val HEALTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Health"))
    val REGISTEREDGATEWAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegisteredGatewayArn"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    // Only descriptors registered here get an index that findNextFieldIndex can return, so a key
    // whose descriptor is left out would fall through to the skip branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(ADDRESS_DESCRIPTOR)
        field(AWSREGION_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(HEALTH_DESCRIPTOR)
        field(REGISTEREDGATEWAYARN_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The order of keys in the input does not matter, and a key that appears twice overwrites
        // its earlier value in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeString()
                AWSREGION_DESCRIPTOR.index -> builder.awsRegion = deserializeString()
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                // The nested reader shares this deserializer and consumes the whole Health object,
                // so the loop resumes at the key after it.
                HEALTH_DESCRIPTOR.index -> builder.health = deserializeConnectionHealthDocument(deserializer)
                REGISTEREDGATEWAYARN_DESCRIPTOR.index -> builder.registeredGatewayArn = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                // null marks the end of the object. Any other unlisted index has its value
                // discarded by skipValue, so unknown keys do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
    return builder.build()
}
