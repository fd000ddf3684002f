/*
 * Carries a core network's identifiers, creation time, description, edges, segments, state and
 * tags as read-only properties taken from a Builder when it is built. Every builder field starts
 * null and is read only once, in the constructor, so changing the builder afterwards does not
 * alter an instance already built.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetwork private constructor(builder: Builder) {
    public val coreNetworkArn: String? = builder.coreNetworkArn
    public val coreNetworkId: String? = builder.coreNetworkId
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val edges: List<CoreNetworkEdge>? = builder.edges
    public val globalNetworkId: String? = builder.globalNetworkId
    public val segments: List<CoreNetworkSegment>? = builder.segments
    public val state: CoreNetworkState? = builder.state
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Each call makes a fresh Builder, so no state passes between instances; no property is
         * required, and since equals is not overridden, instances compare by identity.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetwork = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkArn: String? = null
        public var coreNetworkId: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var edges: List<CoreNetworkEdge>? = null
        public var globalNetworkId: String? = null
        public var segments: List<CoreNetworkSegment>? = null
        public var state: CoreNetworkState? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CoreNetwork = CoreNetwork(this)
    }
}
