package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeerConfiguration private constructor(builder: Builder) {
    public val bgpConfigurations: List<ConnectPeerBgpConfiguration>? = builder.bgpConfigurations
    public val coreNetworkAddress: String? = builder.coreNetworkAddress
    public val insideCidrBlocks: List<String>? = builder.insideCidrBlocks
    public val peerAddress: String? = builder.peerAddress
    public val protocol: TunnelProtocol? = builder.protocol

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeerConfiguration = Builder().apply(block).build()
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
