/*
 * Immutable request parameters, all optional and set through the nested Builder: a core network
 * id, a maxResults limit and a nextToken.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ListCoreNetworkPolicyVersionsRequest private constructor(builder: Builder) {
    public val coreNetworkId: String? = builder.coreNetworkId
    /**
     * Held as given. This class does no bounds check, so 0 or -1 is kept unchanged.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListCoreNetworkPolicyVersionsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListCoreNetworkPolicyVersionsRequest = ListCoreNetworkPolicyVersionsRequest(this)
    }
}
