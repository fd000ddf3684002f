/*
 * Request to remove tags from the resource named by resourceArn. tagKeys lists the keys to drop,
 * and both fields are null until set in the builder lambda.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UntagResourceRequest private constructor(builder: Builder) {
    public val resourceArn: String? = builder.resourceArn
    public val tagKeys: List<String>? = builder.tagKeys

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UntagResourceRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var resourceArn: String? = null
        public var tagKeys: List<String>? = null

        @PublishedApi
        internal fun build(): UntagResourceRequest = UntagResourceRequest(this)
    }
}
