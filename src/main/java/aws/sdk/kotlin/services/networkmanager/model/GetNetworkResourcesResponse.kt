/*
 * Holds one page of network resources and its nextToken. The companion invoke runs a block on a
 * new Builder, and build copies both values, each null if unset.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkResourcesResponse private constructor(builder: Builder) {
    public val networkResources: List<NetworkResource>? = builder.networkResources
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkResourcesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var networkResources: List<NetworkResource>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): GetNetworkResourcesResponse = GetNetworkResourcesResponse(this)
    }
}
