/*
 * Requests counts of network resources in a global network, optionally for one resourceType, paged
 * by maxResults and nextToken. The companion invoke configures a new Builder, and build freezes
 * the four fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkResourceCountsRequest private constructor(builder: Builder) {
    public val globalNetworkId: String? = builder.globalNetworkId
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * Any text is accepted; nothing here restricts it to known types.
     */
    public val resourceType: String? = builder.resourceType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkResourceCountsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetworkId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var resourceType: String? = null

        @PublishedApi
        internal fun build(): GetNetworkResourceCountsRequest = GetNetworkResourceCountsRequest(this)
    }
}
