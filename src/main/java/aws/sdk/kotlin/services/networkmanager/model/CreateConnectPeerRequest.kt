/*
 * Collects the inputs for creating a connect peer: the connect attachment id, core network and
 * peer addresses, inside CIDR blocks, BGP options, tags and a client token. The companion's invoke
 * applies the caller's block to a new Builder and build copies each field, unvalidated, into a
 * read-only property.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateConnectPeerRequest private constructor(builder: Builder) {
    public val bgpOptions: BgpOptions? = builder.bgpOptions
    public val clientToken: String? = builder.clientToken
    public val connectAttachmentId: String? = builder.connectAttachmentId
    public val coreNetworkAddress: String? = builder.coreNetworkAddress
    /**
     * Addresses and blocks stay plain strings; no format is checked.
     */
    public val insideCidrBlocks: List<String>? = builder.insideCidrBlocks
    public val peerAddress: String? = builder.peerAddress
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateConnectPeerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var bgpOptions: BgpOptions? = null
        public var clientToken: String? = null
        public var connectAttachmentId: String? = null
        public var coreNetworkAddress: String? = null
        public var insideCidrBlocks: List<String>? = null
        public var peerAddress: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CreateConnectPeerRequest = CreateConnectPeerRequest(this)
    }
}
