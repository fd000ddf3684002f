/*
 * Reads one JSON object into a CoreNetworkPolicyVersion by walking its keys and assigning each
 * recognised value to a builder. Alias and ChangeSetState go through their enum types' fromValue.
 * CreatedAt is parsed from a seconds string, and PolicyVersionId is read as an integer. The
 * remaining fields are plain strings. Unknown keys are skipped.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ChangeSetState
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyAlias
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeCoreNetworkPolicyVersionDocument(deserializer: Deserializer): CoreNetworkPolicyVersion {
    val builder = CoreNetworkPolicyVersion.Builder()
    val ALIAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Alias"))
    val CHANGESETSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChangeSetState"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val POLICYVERSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PolicyVersionId"))
    // Registration here ties each JSON name to the index that the when branches compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALIAS_DESCRIPTOR)
        field(CHANGESETSTATE_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(POLICYVERSIONID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The alias string is mapped to CoreNetworkPolicyAlias instead of being stored as
                // text.
                ALIAS_DESCRIPTOR.index -> builder.alias = CoreNetworkPolicyAlias.fromValue(deserializeString())
                CHANGESETSTATE_DESCRIPTOR.index -> builder.changeSetState = ChangeSetState.fromValue(deserializeString())
                CORENETWORKID_DESCRIPTOR.index -> builder.coreNetworkId = deserializeString()
                // The timestamp arrives as a string and becomes an Instant through
                // Instant.fromEpochSeconds.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // PolicyVersionId is read with deserializeInt, matching its Integer descriptor.
                POLICYVERSIONID_DESCRIPTOR.index -> builder.policyVersionId = deserializeInt()
                // A null index means the object is finished, and the loop exits.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys that were absent leave their builder properties unassigned.
    return builder.build()
}
