/*
 * Immutable pair of nullable from and to strings, built through the nested Builder. It has no
 * equals override, so comparison is by identity.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Relationship private constructor(builder: Builder) {
    public val from: String? = builder.from
    public val to: String? = builder.to

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Relationship = Builder().apply(block).build()
    }

    public class Builder {
        public var from: String? = null
        public var to: String? = null

        @PublishedApi
        internal fun build(): Relationship = Relationship(this)
    }
}
