/*
 * Reads a JSON site-to-site VPN attachment into a SiteToSiteVpnAttachment. The nested Attachment
 * object goes to deserializeAttachmentDocument, and VpnConnectionArn is read as a plain string.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.SiteToSiteVpnAttachment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSiteToSiteVpnAttachmentDocument(deserializer: Deserializer): SiteToSiteVpnAttachment {
    val builder = SiteToSiteVpnAttachment.Builder()
    val ATTACHMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Attachment"))
    val VPNCONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpnConnectionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTACHMENT_DESCRIPTOR)
        field(VPNCONNECTIONARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it consumes the whole
                // Attachment object before the loop asks for the next field index.
                ATTACHMENT_DESCRIPTOR.index -> builder.attachment = deserializeAttachmentDocument(deserializer)
                VPNCONNECTIONARN_DESCRIPTOR.index -> builder.vpnConnectionArn = deserializeString()
                // End of object stops the loop. Unknown members are skipped so the reader moves
                // past them to the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
