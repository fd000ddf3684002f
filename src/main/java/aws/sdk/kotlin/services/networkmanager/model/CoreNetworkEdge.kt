/*
 * Holds one edge's asn, edge location and inside CIDR blocks, set on a Builder and fixed when
 * build runs.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetworkEdge private constructor(builder: Builder) {
    public val asn: Long? = builder.asn
    public val edgeLocation: String? = builder.edgeLocation
    /**
     * Stores the builder's list reference as is, so a mutable list the caller changes later shows
     * through here.
     */
    public val insideCidrBlocks: List<String>? = builder.insideCidrBlocks

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkEdge = Builder().apply(block).build()
    }

    public class Builder {
        public var asn: Long? = null
        public var edgeLocation: String? = null
        public var insideCidrBlocks: List<String>? = null

        @PublishedApi
        internal fun build(): CoreNetworkEdge = CoreNetworkEdge(this)
    }
}
