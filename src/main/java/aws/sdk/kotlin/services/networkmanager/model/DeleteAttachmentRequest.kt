/*
 * Names the attachment to delete by one optional id string, set through a Builder and read-only
 * once built; nothing here requires it to be non-null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteAttachmentRequest private constructor(builder: Builder) {
    public val attachmentId: kotlin.String? = builder.attachmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var attachmentId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeleteAttachmentRequest = DeleteAttachmentRequest(this)
    }
}
