/*
 * Holds the result of a route query: the networkRoutes plus the route table's ARN, timestamp and
 * type, and, where present, a core network segment edge. The companion invoke fills a new Builder,
 * and build freezes all five nullable fields; there is no nextToken here.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkRoutesResponse private constructor(builder: Builder) {
    public val coreNetworkSegmentEdge: CoreNetworkSegmentEdgeIdentifier? = builder.coreNetworkSegmentEdge
    public val networkRoutes: List<NetworkRoute>? = builder.networkRoutes
    public val routeTableArn: String? = builder.routeTableArn
    public val routeTableTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.routeTableTimestamp
    public val routeTableType: RouteTableType? = builder.routeTableType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkRoutesResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkSegmentEdge: CoreNetworkSegmentEdgeIdentifier? = null
        public var networkRoutes: List<NetworkRoute>? = null
        public var routeTableArn: String? = null
        public var routeTableTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var routeTableType: RouteTableType? = null

        @PublishedApi
        internal fun build(): GetNetworkRoutesResponse = GetNetworkRoutesResponse(this)
    }
}
