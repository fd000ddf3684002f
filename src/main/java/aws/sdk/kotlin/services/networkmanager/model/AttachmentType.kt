/*
 * Closed set of three attachment types keyed by wire string, with SdkUnknown keeping any other
 * string: fromValue("VPC") gives the Vpc object, fromValue("TGW") gives SdkUnknown("TGW"), and
 * value returns the original text in both cases.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class AttachmentType {
    public abstract val value: kotlin.String

    public data object Connect : AttachmentType() {
        override val value: kotlin.String = "CONNECT"
    }

    public data object SiteToSiteVpn : AttachmentType() {
        override val value: kotlin.String = "SITE_TO_SITE_VPN"
    }

    public data object Vpc : AttachmentType() {
        override val value: kotlin.String = "VPC"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AttachmentType()

    public companion object {
        public fun fromValue(str: kotlin.String): AttachmentType = when (str) {
            "CONNECT" -> Connect
            "SITE_TO_SITE_VPN" -> SiteToSiteVpn
            "VPC" -> Vpc
            else -> SdkUnknown(str)
        }
    }
}
