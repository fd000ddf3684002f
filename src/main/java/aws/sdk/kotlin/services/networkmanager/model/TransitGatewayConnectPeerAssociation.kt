/*
 * Describes how a transit gateway connect peer is tied to a device, and optionally a link, within
 * a global network, together with the association's state. Every field is nullable and is copied
 * once from the Builder when the invoke lambda finishes. After that the properties cannot be
 * reassigned.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class TransitGatewayConnectPeerAssociation private constructor(builder: Builder) {
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val linkId: String? = builder.linkId
    public val state: TransitGatewayConnectPeerAssociationState? = builder.state
    public val transitGatewayConnectPeerArn: String? = builder.transitGatewayConnectPeerArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TransitGatewayConnectPeerAssociation = Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var linkId: String? = null
        public var state: TransitGatewayConnectPeerAssociationState? = null
        public var transitGatewayConnectPeerArn: String? = null

        @PublishedApi
        internal fun build(): TransitGatewayConnectPeerAssociation = TransitGatewayConnectPeerAssociation(this)
    }
}
