/*
 * Immutable response with a single nullable CoreNetworkPolicy, set only through the companion
 * invoke and nested Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RestoreCoreNetworkPolicyVersionResponse private constructor(builder: Builder) {
    /**
     * Null if the builder block never assigned it.
     */
    public val coreNetworkPolicy: CoreNetworkPolicy? = builder.coreNetworkPolicy

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RestoreCoreNetworkPolicyVersionResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkPolicy: CoreNetworkPolicy? = null

        @PublishedApi
        internal fun build(): RestoreCoreNetworkPolicyVersionResponse = RestoreCoreNetworkPolicyVersionResponse(this)
    }
}
