/*
 * Holds the fetched connect peer, copied once from the Builder by the private constructor. equals
 * is not overridden, so two responses compare by identity.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectPeerResponse private constructor(builder: Builder) {
    public val connectPeer: ConnectPeer? = builder.connectPeer

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectPeerResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeer: ConnectPeer? = null

        @PublishedApi
        internal fun build(): GetConnectPeerResponse = GetConnectPeerResponse(this)
    }
}
