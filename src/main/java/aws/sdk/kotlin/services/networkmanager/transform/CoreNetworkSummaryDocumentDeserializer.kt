/*
 * Reads one JSON object into a CoreNetworkSummary. ARN, ids, description and owner account are
 * stored as strings, and State is mapped through CoreNetworkState.fromValue. Tags is a list whose
 * elements are each parsed by deserializeTagDocument on the shared deserializer. Unrecognised keys
 * are skipped, so the walk continues past fields this reader does not know.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkState
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkSummary
import aws.sdk.kotlin.services.networkmanager.model.Tag
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCoreNetworkSummaryDocument(deserializer: Deserializer): CoreNetworkSummary {
    val builder = CoreNetworkSummary.Builder()
    val CORENETWORKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkArn"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OwnerAccountId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // Each descriptor registered here gets the index that findNextFieldIndex returns for its JSON
    // name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKARN_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // The struct is read key by key, and a key repeated in the input overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CORENETWORKARN_DESCRIPTOR.index -> builder.coreNetworkArn = deserializeString()
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                // The state text is converted to CoreNetworkState rather than kept as a string.
                STATE_DESCRIPTOR.index -> builder.state = CoreNetworkState.fromValue(deserializeString())
                // An empty array sets an empty list, while a missing Tags key leaves builder.tags
                // unassigned.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeList(TAGS_DESCRIPTOR) {
                    val col0 = mutableListOf<Tag>()
                    while (hasNextElement()) {
                        // Null entries are read and discarded, so [t1, null] gives one Tag.
                        if (nextHasValue()) col0.add(deserializeTagDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                // A null index means the object has been fully read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
