/*
 * Gathers the inputs for creating a link: global network and site ids, bandwidth, provider, type,
 * description and tags. Fields are set on a fresh Builder and copied once into read-only
 * properties at build time.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateLinkRequest private constructor(builder: Builder) {
    public val bandwidth: Bandwidth? = builder.bandwidth
    public val description: String? = builder.description
    public val globalNetworkId: String? = builder.globalNetworkId
    public val provider: String? = builder.provider
    public val siteId: String? = builder.siteId
    public val tags: List<Tag>? = builder.tags
    /**
     * A free-form String, unlike the sealed value types elsewhere in this package, so any text is
     * accepted.
     */
    public val type: String? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateLinkRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var bandwidth: Bandwidth? = null
        public var description: String? = null
        public var globalNetworkId: String? = null
        public var provider: String? = null
        public var siteId: String? = null
        public var tags: List<Tag>? = null
        public var type: String? = null

        @PublishedApi
        internal fun build(): CreateLinkRequest = CreateLinkRequest(this)
    }
}
