/*
 * Describes one policy version of a core network: its alias, change set state, document text,
 * errors, version number and creation time. The companion's invoke runs the caller's block on a
 * new Builder and build copies every field into a read-only instance; nothing is validated, so any
 * property may be null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetworkPolicy private constructor(builder: Builder) {
    public val alias: CoreNetworkPolicyAlias? = builder.alias
    public val changeSetState: ChangeSetState? = builder.changeSetState
    public val coreNetworkId: String? = builder.coreNetworkId
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val policyDocument: String? = builder.policyDocument
    public val policyErrors: List<CoreNetworkPolicyError>? = builder.policyErrors
    /**
     * Nullable rather than defaulted, so an unset version reads as null, not 0.
     */
    public val policyVersionId: Int? = builder.policyVersionId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkPolicy = Builder().apply(block).build()
    }

    public class Builder {
        public var alias: CoreNetworkPolicyAlias? = null
        public var changeSetState: ChangeSetState? = null
        public var coreNetworkId: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var policyDocument: String? = null
        public var policyErrors: List<CoreNetworkPolicyError>? = null
        public var policyVersionId: Int? = null

        @PublishedApi
        internal fun build(): CoreNetworkPolicy = CoreNetworkPolicy(this)
    }
}
