/*
 * Immutable pair of a nullable resource type string and a nullable Int count, built only through
 * the nested Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class NetworkResourceCount private constructor(builder: Builder) {
    /**
     * The number is not checked, so a negative count is stored as is.
     */
    public val count: Int? = builder.count
    public val resourceType: String? = builder.resourceType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): NetworkResourceCount = Builder().apply(block).build()
    }

    public class Builder {
        public var count: Int? = null
        public var resourceType: String? = null

        @PublishedApi
        internal fun build(): NetworkResourceCount = NetworkResourceCount(this)
    }
}
