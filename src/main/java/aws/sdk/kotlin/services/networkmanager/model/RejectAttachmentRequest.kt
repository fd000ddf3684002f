/*
 * Immutable request carrying one nullable attachment id, built only by invoking the companion with
 * a Builder block.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RejectAttachmentRequest private constructor(builder: Builder) {
    /**
     * Null when the block never sets it, and build does not reject that.
     */
    public val attachmentId: String? = builder.attachmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RejectAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var attachmentId: String? = null

        @PublishedApi
        internal fun build(): RejectAttachmentRequest = RejectAttachmentRequest(this)
    }
}
