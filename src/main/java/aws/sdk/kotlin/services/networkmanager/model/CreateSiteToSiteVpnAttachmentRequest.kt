/*
 * Gathers the core network id, VPN connection ARN, tags and client token for creating a
 * site-to-site VPN attachment; the caller's block fills a new Builder and build copies the values.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateSiteToSiteVpnAttachmentRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val coreNetworkId: String? = builder.coreNetworkId
    public val tags: List<Tag>? = builder.tags
    /**
     * An ARN string with no format check in this class.
     */
    public val vpnConnectionArn: String? = builder.vpnConnectionArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSiteToSiteVpnAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var coreNetworkId: String? = null
        public var tags: List<Tag>? = null
        public var vpnConnectionArn: String? = null

        @PublishedApi
        internal fun build(): CreateSiteToSiteVpnAttachmentRequest = CreateSiteToSiteVpnAttachmentRequest(this)
    }
}
