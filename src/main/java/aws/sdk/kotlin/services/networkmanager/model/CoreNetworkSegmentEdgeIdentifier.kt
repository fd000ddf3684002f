/*
 * Identifies a segment at an edge location within a core network by three optional strings set
 * through a Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetworkSegmentEdgeIdentifier private constructor(builder: Builder) {
    public val coreNetworkId: String? = builder.coreNetworkId
    public val edgeLocation: String? = builder.edgeLocation
    public val segmentName: String? = builder.segmentName

    public companion object {
        /**
         * Without an overridden equals, two identifiers built from the same strings are still
         * unequal under ==.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkSegmentEdgeIdentifier = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkId: String? = null
        public var edgeLocation: String? = null
        public var segmentName: String? = null

        @PublishedApi
        internal fun build(): CoreNetworkSegmentEdgeIdentifier = CoreNetworkSegmentEdgeIdentifier(this)
    }
}
