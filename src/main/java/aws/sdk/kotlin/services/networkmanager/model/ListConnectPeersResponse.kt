/*
 * Immutable result holding a list of ConnectPeerSummary items and a nextToken, both nullable and
 * set through the nested Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ListConnectPeersResponse private constructor(builder: Builder) {
    /**
     * Null when the builder never set it, which differs from an empty list.
     */
    public val connectPeers: List<ConnectPeerSummary>? = builder.connectPeers
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListConnectPeersResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeers: List<ConnectPeerSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListConnectPeersResponse = ListConnectPeersResponse(this)
    }
}
