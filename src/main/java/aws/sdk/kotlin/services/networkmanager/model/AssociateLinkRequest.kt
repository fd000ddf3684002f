/*
 * Holds three optional identifiers for associating a link; the companion invoke runs the caller's
 * block on a new Builder, and the private constructor copies each var into a read-only val, so any
 * var left unset stays null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AssociateLinkRequest private constructor(builder: Builder) {
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val linkId: String? = builder.linkId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateLinkRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var linkId: String? = null

        @PublishedApi
        internal fun build(): AssociateLinkRequest = AssociateLinkRequest(this)
    }
}
