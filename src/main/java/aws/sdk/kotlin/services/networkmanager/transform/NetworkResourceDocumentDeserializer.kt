/*
 * Reads one JSON object into a NetworkResource through its builder, dispatching each key by
 * descriptor index. Two members hold collections. Metadata is read as a string-to-string map, and
 * Tags as a list whose elements are parsed by deserializeTagDocument on the same deserializer.
 * DefinitionTimestamp is converted to an Instant, every other registered member is stored as a
 * string, and unknown keys are skipped until the object closes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.NetworkResource
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeNetworkResourceDocument(deserializer: Deserializer): NetworkResource {
    val builder = NetworkResource.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val AWSREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AwsRegion"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Definition"))
    val DEFINITIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("DefinitionTimestamp"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metadata"))
    val REGISTEREDGATEWAYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RegisteredGatewayArn"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // Only descriptors registered here can be returned by findNextFieldIndex; a new member needs
    // an entry here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(AWSREGION_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(DEFINITIONTIMESTAMP_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(REGISTEREDGATEWAYARN_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Duplicate keys are assigned again, so the last occurrence wins.
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                AWSREGION_DESCRIPTOR.index -> builder.awsRegion = deserializeString()
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                // Definition is stored as the raw string read from the JSON and is not parsed
                // here.
                DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeString()
                // The value is read as text and parsed as seconds since the Unix epoch, so 120
                // becomes two minutes after the epoch.
                DEFINITIONTIMESTAMP_DESCRIPTOR.index -> builder.definitionTimestamp = Instant.fromEpochSeconds(deserializeString())
                // A fresh map is built for each Metadata member and replaces any earlier one.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializer.deserializeMap(METADATA_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // The key is read before the value check, so the reader has moved past it
                        // in either branch.
                        val k0 = key()
                        // An entry whose value is JSON null is consumed but not stored, so
                        // {"a":"1","b":null} yields a map with the single entry a=1.
                        if (nextHasValue()) map0[k0] = deserializeString() else deserializeNull()
                    }
                    map0
                }
                REGISTEREDGATEWAYARN_DESCRIPTOR.index -> builder.registeredGatewayArn = deserializeString()
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // Null tag elements are consumed and dropped from the list.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // Null marks the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members absent from the JSON remain unset on the builder.
    return builder.build()
}
