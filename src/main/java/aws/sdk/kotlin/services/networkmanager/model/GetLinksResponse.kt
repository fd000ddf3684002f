/*
 * Holds one page of links and its nextToken. Both are read once from the Builder at build time and
 * are null when the block never sets them.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetLinksResponse private constructor(builder: Builder) {
    public val links: List<Link>? = builder.links
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetLinksResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var links: List<Link>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetLinksResponse = GetLinksResponse(this)
    }
}
