/*
 * Holds one page of sites and its nextToken, both copied once from the Builder and null when
 * unset; a null list and an empty list remain distinct.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetSitesResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val sites: List<Site>? = builder.sites

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetSitesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var nextToken: String? = null
        public var sites: List<Site>? = null

        @PublishedApi
        internal fun build(): GetSitesResponse = GetSitesResponse(this)
    }
}
