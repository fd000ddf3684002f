/*
 * Empty response for an untag call. The builder has no fields and the constructor does not read
 * it, so every instance carries no data.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UntagResourceResponse private constructor(@Suppress("UNUSED_PARAMETER") builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UntagResourceResponse = Builder().apply(block).build()
    }

    public class Builder {
        @PublishedApi
        internal fun build(): UntagResourceResponse = UntagResourceResponse(this)
    }
}
