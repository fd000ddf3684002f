/*
 * Holds one optional TunnelProtocol, set inside the block given to the companion invoke; the
 * private constructor means instances come only from Builder.build().
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectAttachmentOptions private constructor(builder: Builder) {
    public val protocol: TunnelProtocol? = builder.protocol

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectAttachmentOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var protocol: TunnelProtocol? = null

        @PublishedApi
        internal fun build(): ConnectAttachmentOptions = ConnectAttachmentOptions(this)
    }
}
