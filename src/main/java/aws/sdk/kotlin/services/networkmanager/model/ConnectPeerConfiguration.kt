/*
 * Value object for a connect peer's configuration, holding lists of BGP configurations and inside
 * CIDR blocks, two addresses and a TunnelProtocol; it is built through the companion invoke, and
 * toString, hashCode and equals all use these five fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeerConfiguration private constructor(builder: Builder) {
    /**
     * Compared element by element with ConnectPeerBgpConfiguration.equals, which is value-based,
     * so lists with equal contents in the same order count as equal.
     */
    public val bgpConfigurations: List<ConnectPeerBgpConfiguration>? = builder.bgpConfigurations
    public val coreNetworkAddress: String? = builder.coreNetworkAddress
    public val insideCidrBlocks: List<String>? = builder.insideCidrBlocks
    public val peerAddress: String? = builder.peerAddress
    public val protocol: TunnelProtocol? = builder.protocol

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeerConfiguration = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConnectPeerConfiguration(")
        append("bgpConfigurations=$bgpConfigurations,")
        append("coreNetworkAddress=$coreNetworkAddress,")
        append("insideCidrBlocks=$insideCidrBlocks,")
        append("peerAddress=$peerAddress,")
        append("protocol=$protocol)")
    }

    /**
     * Uses a 31-fold with null counted as 0; each list hash is computed from its elements, so two
     * configurations with equal lists hash alike.
     */
    override fun hashCode(): Int {
        var result = bgpConfigurations?.hashCode() ?: 0
        result = 31 * result + (coreNetworkAddress?.hashCode() ?: 0)
        result = 31 * result + (insideCidrBlocks?.hashCode() ?: 0)
        result = 31 * result + (peerAddress?.hashCode() ?: 0)
        result = 31 * result + (protocol?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field with null-aware ==; list order matters, so the same CIDR blocks in a
     * different order make two configurations unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectPeerConfiguration

        if (bgpConfigurations != other.bgpConfigurations) return false
        if (coreNetworkAddress != other.coreNetworkAddress) return false
        if (insideCidrBlocks != other.insideCidrBlocks) return false
        if (peerAddress != other.peerAddress) return false
        if (protocol != other.protocol) return false

        return true
    }

    public class Builder {
        public var bgpConfigurations: List<ConnectPeerBgpConfiguration>? = null
        public var coreNetworkAddress: String? = null
        public var insideCidrBlocks: List<String>? = null
        public var peerAddress: String? = null
        public var protocol: TunnelProtocol? = null

        @PublishedApi
        internal fun build(): ConnectPeerConfiguration = ConnectPeerConfiguration(this)
    }
}
