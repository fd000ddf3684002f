/*
 * Service exception that adds an optional retry delay in seconds, built through a Builder like the
 * model classes.
 */
package aws.sdk.kotlin.services.networkmanager.model

/**
 * Only the message reaches the base class, so the cause is always null here.
 */
public class InternalServerException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public val retryAfterSeconds: Int? = builder.retryAfterSeconds

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): InternalServerException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var retryAfterSeconds: Int? = null

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)
    }
}
