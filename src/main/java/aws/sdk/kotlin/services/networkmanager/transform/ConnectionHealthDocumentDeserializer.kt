/*
 * Reads one JSON object into a ConnectionHealth with three fields. Status and Type are mapped
 * through their enum types' fromValue, and Timestamp is parsed from a seconds string. The keys are
 * walked in input order. Unrecognised keys are skipped, and a repeated key keeps its last value.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ConnectionHealth
import aws.sdk.kotlin.services.networkmanager.model.ConnectionStatus
import aws.sdk.kotlin.services.networkmanager.model.ConnectionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeConnectionHealthDocument(deserializer: Deserializer): ConnectionHealth {
    val builder = ConnectionHealth.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // The loop runs until findNextFieldIndex returns null at the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATUS_DESCRIPTOR.index -> builder.status = ConnectionStatus.fromValue(deserializeString())
                // The timestamp arrives as a string and becomes an Instant through
                // Instant.fromEpochSeconds.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = Instant.fromEpochSeconds(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = ConnectionType.fromValue(deserializeString())
                // The null index ends the walk; the else branch that follows consumes unknown
                // values so the reader stays aligned on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
