/*
 * Immutable result pairing a nullable list of CoreNetworkSummary items with a nullable nextToken,
 * built through the companion invoke and Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ListCoreNetworksResponse private constructor(builder: Builder) {
    public val coreNetworks: List<CoreNetworkSummary>? = builder.coreNetworks
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListCoreNetworksResponse = Builder().apply(block).build()
    }

    /**
     * Both fields start null. build passes this Builder to the private constructor, which reads
     * each field once.
     */
    public class Builder {
        public var coreNetworks: List<CoreNetworkSummary>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListCoreNetworksResponse = ListCoreNetworksResponse(this)
    }
}
