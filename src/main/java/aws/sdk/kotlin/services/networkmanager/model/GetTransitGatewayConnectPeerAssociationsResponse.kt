/*
 * Holds one page of transit gateway connect peer associations and its nextToken. build copies both
 * from the Builder, each null if the block never sets it, and since equals is not overridden two
 * responses compare by identity.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetTransitGatewayConnectPeerAssociationsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val transitGatewayConnectPeerAssociations: List<TransitGatewayConnectPeerAssociation>? = builder.transitGatewayConnectPeerAssociations

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetTransitGatewayConnectPeerAssociationsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var nextToken: String? = null
        public var transitGatewayConnectPeerAssociations: List<TransitGatewayConnectPeerAssociation>? = null

        @PublishedApi
        internal fun build(): GetTransitGatewayConnectPeerAssociationsResponse = GetTransitGatewayConnectPeerAssociationsResponse(this)
    }
}
