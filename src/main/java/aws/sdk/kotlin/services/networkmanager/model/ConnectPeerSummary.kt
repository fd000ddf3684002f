/*
 * Lighter view of a connect peer holding IDs, state, creation time, edge location and tags, built
 * through the companion invoke; since equals is not overridden, instances compare by reference.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeerSummary private constructor(builder: Builder) {
    public val connectAttachmentId: String? = builder.connectAttachmentId
    public val connectPeerId: String? = builder.connectPeerId
    /**
     * Uses the same ConnectPeerState type as ConnectPeer, but under the name connectPeerState
     * rather than state.
     */
    public val connectPeerState: ConnectPeerState? = builder.connectPeerState
    public val coreNetworkId: String? = builder.coreNetworkId
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val edgeLocation: String? = builder.edgeLocation
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeerSummary = Builder().apply(block).build()
    }

    public class Builder {
        public var connectAttachmentId: String? = null
        public var connectPeerId: String? = null
        public var connectPeerState: ConnectPeerState? = null
        public var coreNetworkId: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var edgeLocation: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): ConnectPeerSummary = ConnectPeerSummary(this)
    }
}
