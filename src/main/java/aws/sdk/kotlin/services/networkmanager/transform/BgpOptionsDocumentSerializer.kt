/*
 * Writes BgpOptions as a JSON object holding PeerAsn. The field is declared with the Long kind, so
 * values beyond the Int range fit.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.BgpOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBgpOptionsDocument(serializer: Serializer, input: BgpOptions) {
    val PEERASN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("PeerAsn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PEERASN_DESCRIPTOR)
    }
    // When peerAsn is null, no field is written and the object stays empty.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.peerAsn?.let { field(PEERASN_DESCRIPTOR, it) }
    }
}
