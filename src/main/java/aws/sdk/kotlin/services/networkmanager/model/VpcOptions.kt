/*
 * Holds the single VPC attachment option, ipv6Support, which stays null when unset rather than
 * defaulting to false.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class VpcOptions private constructor(builder: Builder) {
    public val ipv6Support: Boolean? = builder.ipv6Support

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): VpcOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var ipv6Support: Boolean? = null

        @PublishedApi
        internal fun build(): VpcOptions = VpcOptions(this)
    }
}
