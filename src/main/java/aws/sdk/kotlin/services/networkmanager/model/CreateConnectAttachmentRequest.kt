/*
 * Gathers the inputs for creating a connect attachment: core network id, edge location, transport
 * attachment id, options, tags and a client token. A fresh Builder receives the caller's block and
 * build freezes the values; no field is checked here, so required inputs can still be null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateConnectAttachmentRequest private constructor(builder: Builder) {
    /**
     * Left null unless the caller sets it; nothing in this class generates a token.
     */
    public val clientToken: String? = builder.clientToken
    public val coreNetworkId: String? = builder.coreNetworkId
    public val edgeLocation: String? = builder.edgeLocation
    public val options: ConnectAttachmentOptions? = builder.options
    public val tags: List<Tag>? = builder.tags
    public val transportAttachmentId: String? = builder.transportAttachmentId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateConnectAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var coreNetworkId: String? = null
        public var edgeLocation: String? = null
        public var options: ConnectAttachmentOptions? = null
        public var tags: List<Tag>? = null
        public var transportAttachmentId: String? = null

        @PublishedApi
        internal fun build(): CreateConnectAttachmentRequest = CreateConnectAttachmentRequest(this)
    }
}
