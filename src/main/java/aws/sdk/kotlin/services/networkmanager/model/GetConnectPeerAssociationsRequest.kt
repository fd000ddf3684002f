/*
 * Requests connect peer associations in a global network, optionally narrowed to listed connect
 * peer ids and paged with maxResults and nextToken. invoke applies a block to a fresh Builder, and
 * build copies all four fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectPeerAssociationsRequest private constructor(builder: Builder) {
    public val connectPeerIds: List<kotlin.String>? = builder.connectPeerIds
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId
    /**
     * Passed through as given: nothing here checks that maxResults is positive or within any
     * range.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectPeerAssociationsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeerIds: List<kotlin.String>? = null
        public var globalNetworkId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetConnectPeerAssociationsRequest = GetConnectPeerAssociationsRequest(this)
    }
}
