/*
 * Writes an AwsLocation as a JSON object with SubnetArn and Zone keys, the shape
 * deserializeAwsLocationDocument reads.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AwsLocation
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeAwsLocationDocument(serializer: Serializer, input: AwsLocation) {
    val SUBNETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubnetArn"))
    val ZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Zone"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBNETARN_DESCRIPTOR)
        field(ZONE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as null. Zone is written before
        // SubnetArn, so the output key order follows these calls, not the order the descriptors
        // were registered in.
        input.zone?.let { field(ZONE_DESCRIPTOR, it) }
        input.subnetArn?.let { field(SUBNETARN_DESCRIPTOR, it) }
    }
}
