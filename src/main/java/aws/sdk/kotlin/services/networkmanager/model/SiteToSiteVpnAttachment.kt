/*
 * Pairs a generic attachment record with the ARN of its site-to-site VPN connection. Both are
 * optional and are set through the Builder lambda before build freezes them.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class SiteToSiteVpnAttachment private constructor(builder: Builder) {
    public val attachment: Attachment? = builder.attachment
    public val vpnConnectionArn: String? = builder.vpnConnectionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): SiteToSiteVpnAttachment = Builder().apply(block).build()
    }

    public class Builder {
        public var attachment: Attachment? = null
        public var vpnConnectionArn: String? = null

        @PublishedApi
        internal fun build(): SiteToSiteVpnAttachment = SiteToSiteVpnAttachment(this)
    }
}
