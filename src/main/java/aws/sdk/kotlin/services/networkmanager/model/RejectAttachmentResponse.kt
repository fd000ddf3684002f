/*
 * Immutable response wrapping a single nullable Attachment, created through the companion invoke
 * and its Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RejectAttachmentResponse private constructor(builder: Builder) {
    public val attachment: Attachment? = builder.attachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RejectAttachmentResponse = Builder().apply(block).build()
    }

    /**
     * A default-null field. build hands this Builder straight to the private constructor.
     */
    public class Builder {
        public var attachment: Attachment? = null

        @PublishedApi
        internal fun build(): RejectAttachmentResponse = RejectAttachmentResponse(this)
    }
}
