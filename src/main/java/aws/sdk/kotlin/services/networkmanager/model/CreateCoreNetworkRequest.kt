/*
 * Carries the global network id, description, policy document, tags and client token for creating
 * a core network, fixed from a Builder when build runs.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateCoreNetworkRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val description: String? = builder.description
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * Kept as raw text; this class neither parses nor validates the document, so an empty or
     * malformed string passes through.
     */
    public val policyDocument: String? = builder.policyDocument
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateCoreNetworkRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var description: String? = null
        public var globalNetworkId: String? = null
        public var policyDocument: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CreateCoreNetworkRequest = CreateCoreNetworkRequest(this)
    }
}
