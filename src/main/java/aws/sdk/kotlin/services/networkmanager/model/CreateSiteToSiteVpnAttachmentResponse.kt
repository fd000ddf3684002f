/*
 * Holds the site-to-site VPN attachment from a create call as one read-only property, built from a
 * new Builder and null if the caller's block leaves it unset.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateSiteToSiteVpnAttachmentResponse private constructor(builder: Builder) {
    public val siteToSiteVpnAttachment: SiteToSiteVpnAttachment? = builder.siteToSiteVpnAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSiteToSiteVpnAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var siteToSiteVpnAttachment: SiteToSiteVpnAttachment? = null

        @PublishedApi
        internal fun build(): CreateSiteToSiteVpnAttachmentResponse = CreateSiteToSiteVpnAttachmentResponse(this)
    }
}
