/*
 * Gives a lighter view of a core network than CoreNetwork: identifiers, description, owner
 * account, state and tags, without creation time, edges or segments. The caller's block sets
 * fields on a fresh Builder and build copies them into read-only properties.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetworkSummary private constructor(builder: Builder) {
    public val coreNetworkArn: String? = builder.coreNetworkArn
    public val coreNetworkId: String? = builder.coreNetworkId
    public val description: String? = builder.description
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * Present only on the summary; CoreNetwork has no owner field.
     */
    public val ownerAccountId: String? = builder.ownerAccountId
    public val state: CoreNetworkState? = builder.state
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkSummary = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkArn: String? = null
        public var coreNetworkId: String? = null
        public var description: String? = null
        public var globalNetworkId: String? = null
        public var ownerAccountId: String? = null
        public var state: CoreNetworkState? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CoreNetworkSummary = CoreNetworkSummary(this)
    }
}
