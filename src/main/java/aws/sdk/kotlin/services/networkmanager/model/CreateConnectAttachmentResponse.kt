/*
 * Wraps the connect attachment returned by a create call in a read-only value built from a
 * single-field Builder; the attachment stays null if never set.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateConnectAttachmentResponse private constructor(builder: Builder) {
    public val connectAttachment: ConnectAttachment? = builder.connectAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateConnectAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connectAttachment: ConnectAttachment? = null

        @PublishedApi
        internal fun build(): CreateConnectAttachmentResponse = CreateConnectAttachmentResponse(this)
    }
}
