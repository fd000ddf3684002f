/*
 * Immutable record joining an Int sequence, a nested NetworkResourceSummary and a destination CIDR
 * string, all nullable and set through the Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class PathComponent private constructor(builder: Builder) {
    public val destinationCidrBlock: String? = builder.destinationCidrBlock
    public val resource: NetworkResourceSummary? = builder.resource
    /**
     * Nullable and unchecked, so gaps, repeats or negative numbers are kept as given.
     */
    public val sequence: Int? = builder.sequence

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PathComponent = Builder().apply(block).build()
    }

    public class Builder {
        public var destinationCidrBlock: String? = null
        public var resource: NetworkResourceSummary? = null
        public var sequence: Int? = null

        @PublishedApi
        internal fun build(): PathComponent = PathComponent(this)
    }
}
