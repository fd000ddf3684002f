/*
 * Identifies a route table either by a core network segment edge or by a transit gateway route
 * table ARN. Both fields are nullable, and build copies them exactly as the invoke lambda set
 * them.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RouteTableIdentifier private constructor(builder: Builder) {
    public val coreNetworkSegmentEdge: CoreNetworkSegmentEdgeIdentifier? = builder.coreNetworkSegmentEdge
    public val transitGatewayRouteTableArn: String? = builder.transitGatewayRouteTableArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RouteTableIdentifier = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkSegmentEdge: CoreNetworkSegmentEdgeIdentifier? = null
        public var transitGatewayRouteTableArn: String? = null

        @PublishedApi
        internal fun build(): RouteTableIdentifier = RouteTableIdentifier(this)
    }
}
