/*
 * Holds one page of network resource counts and its nextToken. build copies both from the Builder,
 * leaving each null when unset, and equality is by reference since nothing is overridden.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkResourceCountsResponse private constructor(builder: Builder) {
    public val networkResourceCounts: List<NetworkResourceCount>? = builder.networkResourceCounts
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkResourceCountsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var networkResourceCounts: List<NetworkResourceCount>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): GetNetworkResourceCountsResponse = GetNetworkResourceCountsResponse(this)
    }
}
