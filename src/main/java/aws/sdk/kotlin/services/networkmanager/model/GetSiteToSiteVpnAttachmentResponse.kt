/*
 * Holds the fetched site-to-site VPN attachment. build reads the Builder's value once, so it is
 * null when the block never assigns it, and equality is reference identity.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetSiteToSiteVpnAttachmentResponse private constructor(builder: Builder) {
    public val siteToSiteVpnAttachment: SiteToSiteVpnAttachment? = builder.siteToSiteVpnAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetSiteToSiteVpnAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var siteToSiteVpnAttachment: SiteToSiteVpnAttachment? = null

        @PublishedApi
        internal fun build(): GetSiteToSiteVpnAttachmentResponse = GetSiteToSiteVpnAttachmentResponse(this)
    }
}
