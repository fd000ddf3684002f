/*
 * Immutable holder for a global network's fields, built only through its nested mutable Builder.
 * Every property is nullable and stays null unless the caller's block sets it.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GlobalNetwork private constructor(builder: Builder) {
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val globalNetworkArn: String? = builder.globalNetworkArn
    public val globalNetworkId: String? = builder.globalNetworkId
    public val state: GlobalNetworkState? = builder.state
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Creates a Builder, applies the block to it, then builds. For example, GlobalNetwork {
         * description = "x" } gives description "x" and null for the other five properties.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GlobalNetwork = Builder().apply(block).build()
    }

    public class Builder {
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var globalNetworkArn: String? = null
        public var globalNetworkId: String? = null
        public var state: GlobalNetworkState? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): GlobalNetwork = GlobalNetwork(this)
    }
}
