/*
 * Value object holding the core-network and peer addresses as strings and their ASNs as Longs; it
 * is built through the companion invoke, with toString, hashCode and equals over all four fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeerBgpConfiguration private constructor(builder: Builder) {
    public val coreNetworkAddress: String? = builder.coreNetworkAddress
    public val coreNetworkAsn: Long? = builder.coreNetworkAsn
    public val peerAddress: String? = builder.peerAddress
    public val peerAsn: Long? = builder.peerAsn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeerBgpConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConnectPeerBgpConfiguration(")
        append("coreNetworkAddress=$coreNetworkAddress,")
        append("coreNetworkAsn=$coreNetworkAsn,")
        append("peerAddress=$peerAddress,")
        append("peerAsn=$peerAsn)")
    }

    /**
     * Uses a 31-fold with null counted as 0 and the Long hashes folded in; with only peerAsn =
     * 65000 set, the steps give 0, 0, 0, then 31 * 0 + 65000 = 65000.
     */
    override fun hashCode(): Int {
        var result = coreNetworkAddress?.hashCode() ?: 0
        result = 31 * result + (coreNetworkAsn?.hashCode() ?: 0)
        result = 31 * result + (peerAddress?.hashCode() ?: 0)
        result = 31 * result + (peerAsn?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the exact class, then compares all four fields; the ASNs compare as boxed Longs by
     * value, so 65000L equals 65000L from another instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectPeerBgpConfiguration

        if (coreNetworkAddress != other.coreNetworkAddress) return false
        if (coreNetworkAsn != other.coreNetworkAsn) return false
        if (peerAddress != other.peerAddress) return false
        if (peerAsn != other.peerAsn) return false

        return true
    }

    public class Builder {
        public var coreNetworkAddress: String? = null
        public var coreNetworkAsn: Long? = null
        public var peerAddress: String? = null
        public var peerAsn: Long? = null

        @PublishedApi
        internal fun build(): ConnectPeerBgpConfiguration = ConnectPeerBgpConfiguration(this)
    }
}
