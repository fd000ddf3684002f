/*
 * Immutable record of a link's eleven nullable fields, from bandwidth and state to tags and type,
 * built only through the nested Builder via the companion invoke.
 */
package aws.sdk.kotlin.services.networkmanager.model

/**
 * Has no equals or hashCode override, so two Links with the same field values compare unequal
 * unless they are the same instance.
 */
public class Link private constructor(builder: Builder) {
    public val bandwidth: Bandwidth? = builder.bandwidth
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val globalNetworkId: String? = builder.globalNetworkId
    public val linkArn: String? = builder.linkArn
    public val linkId: String? = builder.linkId
    public val provider: String? = builder.provider
    public val siteId: String? = builder.siteId
    public val state: LinkState? = builder.state
    public val tags: List<Tag>? = builder.tags
    /**
     * type is a free-form string, unlike state, which is the closed LinkState set with its
     * SdkUnknown fallback.
     */
    public val type: String? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Link = Builder().apply(block).build()
    }

    public class Builder {
        public var bandwidth: Bandwidth? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var globalNetworkId: String? = null
        public var linkArn: String? = null
        public var linkId: String? = null
        public var provider: String? = null
        public var siteId: String? = null
        public var state: LinkState? = null
        public var tags: List<Tag>? = null
        public var type: String? = null

        @PublishedApi
        internal fun build(): Link = Link(this)
    }
}
