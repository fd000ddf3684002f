/*
 * Reads a JSON object with optional SubnetArn and Zone keys into an AwsLocation, using a
 * descriptor-driven loop. Keys may arrive in any order.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AwsLocation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAwsLocationDocument(deserializer: Deserializer): AwsLocation {
    val builder = AwsLocation.Builder()
    val SUBNETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubnetArn"))
    val ZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Zone"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBNETARN_DESCRIPTOR)
        field(ZONE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each known key sets its property, and a repeated key overwrites the earlier value.
            // The loop stops when findNextFieldIndex returns null. Unknown keys are skipped.
            when (findNextFieldIndex()) {
                SUBNETARN_DESCRIPTOR.index -> builder.subnetArn = deserializeString()
                ZONE_DESCRIPTOR.index -> builder.zone = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An absent key leaves its property unset.
    return builder.build()
}
