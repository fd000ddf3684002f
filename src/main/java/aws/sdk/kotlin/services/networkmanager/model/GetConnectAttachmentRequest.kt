/*
 * Names the attachment to fetch by a single nullable attachmentId. invoke runs the block on a new
 * Builder and build freezes the value, with no check that it was set.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectAttachmentRequest private constructor(builder: Builder) {
    public val attachmentId: kotlin.String? = builder.attachmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var attachmentId: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetConnectAttachmentRequest = GetConnectAttachmentRequest(this)
    }
}
