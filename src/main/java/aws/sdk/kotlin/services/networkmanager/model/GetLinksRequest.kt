/*
 * Requests links in a global network, narrowed by explicit linkIds or by siteId, type and
 * provider, and paged with maxResults and nextToken. invoke fills a new Builder, and build
 * snapshots all seven nullable fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetLinksRequest private constructor(builder: Builder) {
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId
    /**
     * linkIds is a plain List reference. Null and an empty list remain different values, and
     * nothing here removes duplicate ids.
     */
    public val linkIds: List<kotlin.String>? = builder.linkIds
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val provider: kotlin.String? = builder.provider
    public val siteId: kotlin.String? = builder.siteId
    public val type: kotlin.String? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetLinksRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetworkId: kotlin.String? = null
        public var linkIds: List<kotlin.String>? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var provider: kotlin.String? = null
        public var siteId: kotlin.String? = null
        public var type: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetLinksRequest = GetLinksRequest(this)
    }
}
