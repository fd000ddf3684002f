/*
 * Exception whose only data is an optional message; it is built only through the companion invoke,
 * where the block fills a fresh Builder and build() passes its message up to
 * NetworkManagerException.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AccessDeniedException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AccessDeniedException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): AccessDeniedException = AccessDeniedException(this)
    }
}
