/*
 * Carries the two identifiers for disassociating a connect peer, both nullable and unchecked. The
 * companion invoke applies a block to a new Builder, and build copies connectPeerId and
 * globalNetworkId into the immutable request.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DisassociateConnectPeerRequest private constructor(builder: Builder) {
    public val connectPeerId: kotlin.String? = builder.connectPeerId
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateConnectPeerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeerId: kotlin.String? = null
        public var globalNetworkId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DisassociateConnectPeerRequest = DisassociateConnectPeerRequest(this)
    }
}
