/*
 * Exception carrying an optional message plus the ID and type of the resource involved; the
 * companion invoke fills a Builder, whose message goes to the NetworkManagerException constructor
 * while the other two fields become vals.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConflictException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public val resourceId: String? = builder.resourceId
    public val resourceType: String? = builder.resourceType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConflictException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var resourceId: String? = null
        public var resourceType: String? = null

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)
    }
}
