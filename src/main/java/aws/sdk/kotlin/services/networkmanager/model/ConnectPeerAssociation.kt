/*
 * Value object linking a connect peer to a device, a global network and a link, together with a
 * ConnectPeerAssociationState; it is built through the companion invoke, and its five fields
 * define toString, hashCode and equals.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeerAssociation private constructor(builder: Builder) {
    public val connectPeerId: String? = builder.connectPeerId
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val linkId: String? = builder.linkId
    public val state: ConnectPeerAssociationState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeerAssociation = Builder().apply(block).build()
    }

    /**
     * Fields appear in declaration order as name=value; state prints the data object's own text,
     * such as Pending.
     */
    override fun toString(): String = buildString {
        append("ConnectPeerAssociation(")
        append("connectPeerId=$connectPeerId,")
        append("deviceId=$deviceId,")
        append("globalNetworkId=$globalNetworkId,")
        append("linkId=$linkId,")
        append("state=$state)")
    }

    /**
     * Uses a 31-fold with null counted as 0: if only connectPeerId were set, with hash c, the
     * result would be c * 31^4 in Int arithmetic, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var result = connectPeerId?.hashCode() ?: 0
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (globalNetworkId?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    /**
     * state matches only when both sides hold the same singleton, or both hold SdkUnknown with
     * equal text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectPeerAssociation

        if (connectPeerId != other.connectPeerId) return false
        if (deviceId != other.deviceId) return false
        if (globalNetworkId != other.globalNetworkId) return false
        if (linkId != other.linkId) return false
        if (state != other.state) return false

        return true
    }

    public class Builder {
        public var connectPeerId: String? = null
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var linkId: String? = null
        public var state: ConnectPeerAssociationState? = null

        @PublishedApi
        internal fun build(): ConnectPeerAssociation = ConnectPeerAssociation(this)
    }
}
