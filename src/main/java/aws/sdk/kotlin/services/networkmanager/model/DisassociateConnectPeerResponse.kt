/*
 * Holds the connect peer association from a disassociate call. invoke configures a new Builder
 * with the block, and build freezes connectPeerAssociation, which stays null when the block never
 * sets it.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DisassociateConnectPeerResponse private constructor(builder: Builder) {
    public val connectPeerAssociation: ConnectPeerAssociation? = builder.connectPeerAssociation

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateConnectPeerResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeerAssociation: ConnectPeerAssociation? = null

        @PublishedApi
        internal fun build(): DisassociateConnectPeerResponse = DisassociateConnectPeerResponse(this)
    }
}
