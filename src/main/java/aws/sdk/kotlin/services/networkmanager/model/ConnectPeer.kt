/*
 * Immutable value object for a connect peer, built only through the inline companion invoke, which
 * applies the caller's block to a fresh Builder and then calls build(). Its eight fields,
 * including the nested ConnectPeerConfiguration and the tag list, drive toString, hashCode and
 * equals in one fixed order.
 */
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

    /**
     * Prints name=value for the eight fields in declaration order; configuration prints through
     * ConnectPeerConfiguration.toString, and a null field prints as null.
     */
    override fun toString(): String = buildString {
        append("ConnectPeer(")
        append("configuration=$configuration,")
        append("connectAttachmentId=$connectAttachmentId,")
        append("connectPeerId=$connectPeerId,")
        append("coreNetworkId=$coreNetworkId,")
        append("createdAt=$createdAt,")
        append("edgeLocation=$edgeLocation,")
        append("state=$state,")
        append("tags=$tags)")
    }

    /**
     * Uses a 31-fold in declaration order with null counted as 0, so a peer with every field null
     * hashes to 0; configuration contributes its own value-based hash.
     */
    override fun hashCode(): Int {
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (connectAttachmentId?.hashCode() ?: 0)
        result = 31 * result + (connectPeerId?.hashCode() ?: 0)
        result = 31 * result + (coreNetworkId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (edgeLocation?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same class, then compares each field with null-aware ==; configuration
     * and tags compare by value, and tags also compare in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectPeer

        if (configuration != other.configuration) return false
        if (connectAttachmentId != other.connectAttachmentId) return false
        if (connectPeerId != other.connectPeerId) return false
        if (coreNetworkId != other.coreNetworkId) return false
        if (createdAt != other.createdAt) return false
        if (edgeLocation != other.edgeLocation) return false
        if (state != other.state) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Each var starts null, and any subset may be set inside the invoke block before build() runs.
     */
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
