/*
 * Converts route table type strings into one of two singletons, TRANSIT_GATEWAY_ROUTE_TABLE or
 * CORE_NETWORK_SEGMENT, or into SdkUnknown carrying the raw text.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class RouteTableType {
    public abstract val value: kotlin.String

    public data object TransitGatewayRouteTable : RouteTableType() {
        override val value: kotlin.String = "TRANSIT_GATEWAY_ROUTE_TABLE"
    }

    public data object CoreNetworkSegment : RouteTableType() {
        override val value: kotlin.String = "CORE_NETWORK_SEGMENT"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RouteTableType()

    public companion object {
        /**
         * SdkUnknown is a data class, so two unknown values compare equal when their strings
         * match.
         */
        public fun fromValue(str: kotlin.String): RouteTableType = when (str) {
            "TRANSIT_GATEWAY_ROUTE_TABLE" -> TransitGatewayRouteTable
            "CORE_NETWORK_SEGMENT" -> CoreNetworkSegment
            else -> SdkUnknown(str)
        }
    }
}
