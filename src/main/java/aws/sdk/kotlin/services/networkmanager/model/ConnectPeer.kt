package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeer private constructor(builder: Builder) {
    public val configuration: ConnectPeerConfiguration? = builder.configuration
    public val connectAttachmentId: String? = builder.connectAttachmentId
    public val connectPeerId: String? = builder.connectPeerId
    public val coreNetworkId: String? = builder.coreNetworkId
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val edgeLocation: String? = builder.edgeLocation
    public val state: ConnectPeerState? = builder.state
    public val tags: List<Tag>? = builder.tags

    public companion object {
        // inline: the inline builder setters of the Delete responses pass their block here
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeer = Builder().apply(block).build()
    }

    public class Builder {
        public var configuration: ConnectPeerConfiguration? = null
        public var connectAttachmentId: String? = null
        public var connectPeerId: String? = null
        public var coreNetworkId: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var edgeLocation: String? = null
        public var state: ConnectPeerState? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): ConnectPeer = ConnectPeer(this)
    }
}
