/*
 * Builds an exception whose message goes to the NetworkManagerException constructor and whose
 * errors list stays on this class.
 */
package aws.sdk.kotlin.services.networkmanager.model

/**
 * The builder's message is read once here, when the superclass is constructed.
 */
public class CoreNetworkPolicyException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public val errors: List<CoreNetworkPolicyError>? = builder.errors

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkPolicyException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var errors: List<CoreNetworkPolicyError>? = null

        @PublishedApi
        internal fun build(): CoreNetworkPolicyException = CoreNetworkPolicyException(this)
    }
}
