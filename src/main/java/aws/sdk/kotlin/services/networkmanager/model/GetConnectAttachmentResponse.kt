/*
 * Holds the fetched connect attachment. build copies the Builder's connectAttachment once, so
 * reassigning the builder var afterwards leaves an already built response unchanged; equality is
 * reference identity.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectAttachmentResponse private constructor(builder: Builder) {
    public val connectAttachment: ConnectAttachment? = builder.connectAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connectAttachment: ConnectAttachment? = null

        @PublishedApi
        internal fun build(): GetConnectAttachmentResponse = GetConnectAttachmentResponse(this)
    }
}
