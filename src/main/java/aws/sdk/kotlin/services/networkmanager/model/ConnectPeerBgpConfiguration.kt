package aws.sdk.kotlin.services.networkmanager.model

public class ConnectPeerBgpConfiguration private constructor(builder: Builder) {
    public val coreNetworkAddress: String? = builder.coreNetworkAddress
    public val coreNetworkAsn: Long? = builder.coreNetworkAsn
    public val peerAddress: String? = builder.peerAddress
    public val peerAsn: Long? = builder.peerAsn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectPeerBgpConfiguration = Builder().apply(block).build()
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
