/*
 * Groups an optional base Attachment, its ConnectAttachmentOptions and a transport attachment ID,
 * built through the companion invoke; equals is not overridden here, so equality is by reference
 * even though the nested Attachment compares by value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectAttachment private constructor(builder: Builder) {
    public val attachment: Attachment? = builder.attachment
    public val options: ConnectAttachmentOptions? = builder.options
    public val transportAttachmentId: String? = builder.transportAttachmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectAttachment = Builder().apply(block).build()
    }

    public class Builder {
        public var attachment: Attachment? = null
        public var options: ConnectAttachmentOptions? = null
        public var transportAttachmentId: String? = null

        @PublishedApi
        internal fun build(): ConnectAttachment = ConnectAttachment(this)
    }
}
