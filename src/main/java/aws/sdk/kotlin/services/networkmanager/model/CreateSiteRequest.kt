/*
 * Holds the global network id, description, location and tags for creating a site, copied from a
 * Builder into read-only properties.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateSiteRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * A structured Location object rather than text; null when the builder never set one.
     */
    public val location: Location? = builder.location
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSiteRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var description: String? = null
        public var globalNetworkId: String? = null
        public var location: Location? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CreateSiteRequest = CreateSiteRequest(this)
    }
}
