/*
 * Holds optional download and upload speeds as Ints, built through the companion invoke; since
 * equals is not overridden, two instances with the same speeds compare equal only if they are the
 * same object.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Bandwidth private constructor(builder: Builder) {
    public val downloadSpeed: Int? = builder.downloadSpeed
    public val uploadSpeed: Int? = builder.uploadSpeed

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Bandwidth = Builder().apply(block).build()
    }

    public class Builder {
        public var downloadSpeed: Int? = null
        public var uploadSpeed: Int? = null

        @PublishedApi
        internal fun build(): Bandwidth = Bandwidth(this)
    }
}
