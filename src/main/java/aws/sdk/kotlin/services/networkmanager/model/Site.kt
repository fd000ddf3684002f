/*
 * Immutable snapshot of a site: creation time, description, owning global network id, location,
 * ARN, id, lifecycle state and tags. Callers fill a Builder inside the invoke lambda, and build
 * copies every field into read-only properties. Any field left unset stays null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Site private constructor(builder: Builder) {
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val globalNetworkId: String? = builder.globalNetworkId
    public val location: Location? = builder.location
    public val siteArn: String? = builder.siteArn
    public val siteId: String? = builder.siteId
    public val state: SiteState? = builder.state
    /**
     * Holds the same list reference that was assigned to the builder; no copy is made here.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Site = Builder().apply(block).build()
    }

    public class Builder {
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var globalNetworkId: String? = null
        public var location: Location? = null
        public var siteArn: String? = null
        public var siteId: String? = null
        public var state: SiteState? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): Site = Site(this)
    }
}
