/*
 * Immutable result with a nullable list of CoreNetworkPolicyVersion entries and a nullable
 * nextToken, filled only through the nested Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ListCoreNetworkPolicyVersionsResponse private constructor(builder: Builder) {
    /**
     * The list reference is taken as given from the builder, not copied, so a mutable list passed
     * in stays shared.
     */
    public val coreNetworkPolicyVersions: List<CoreNetworkPolicyVersion>? = builder.coreNetworkPolicyVersions
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListCoreNetworkPolicyVersionsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkPolicyVersions: List<CoreNetworkPolicyVersion>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListCoreNetworkPolicyVersionsResponse = ListCoreNetworkPolicyVersionsResponse(this)
    }
}
