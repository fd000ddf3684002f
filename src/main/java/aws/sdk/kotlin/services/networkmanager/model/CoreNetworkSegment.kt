/*
 * Holds a segment's name, edge locations and shared segment names, copied from a Builder into
 * read-only properties.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetworkSegment private constructor(builder: Builder) {
    public val edgeLocations: List<String>? = builder.edgeLocations
    public val name: String? = builder.name
    /**
     * Null and an empty list stay distinct here: nothing converts one into the other.
     */
    public val sharedSegments: List<String>? = builder.sharedSegments

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkSegment = Builder().apply(block).build()
    }

    public class Builder {
        public var edgeLocations: List<String>? = null
        public var name: String? = null
        public var sharedSegments: List<String>? = null

        @PublishedApi
        internal fun build(): CoreNetworkSegment = CoreNetworkSegment(this)
    }
}
