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
