/*
 * Requests sites in a global network, optionally restricted to given siteIds and paged by
 * maxResults and nextToken. invoke applies a block to a new Builder, and build copies the four
 * fields unchecked.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetSitesRequest private constructor(builder: Builder) {
    public val globalNetworkId: String? = builder.globalNetworkId
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val siteIds: List<String>? = builder.siteIds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetSitesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetworkId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var siteIds: List<String>? = null

        @PublishedApi
        internal fun build(): GetSitesRequest = GetSitesRequest(this)
    }
}
