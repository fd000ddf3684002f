/*
 * Describes a route query on a global network. routeTableIdentifier identifies the route table,
 * and the routes are narrowed by the exact, longest-prefix, subnet-of and supernet-of CIDR lists,
 * prefix list ids, states, types and destinationFilters. invoke applies a block to a fresh
 * Builder, and build copies all ten nullable fields; this request carries no maxResults or
 * nextToken.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkRoutesRequest private constructor(builder: Builder) {
    /**
     * Maps each filter name to its accepted values. Keys and values are free text, and a key with
     * an empty list is kept as given.
     */
    public val destinationFilters: Map<String, List<String>>? = builder.destinationFilters
    public val exactCidrMatches: List<String>? = builder.exactCidrMatches
    public val globalNetworkId: String? = builder.globalNetworkId
    public val longestPrefixMatches: List<String>? = builder.longestPrefixMatches
    public val prefixListIds: List<String>? = builder.prefixListIds
    public val routeTableIdentifier: RouteTableIdentifier? = builder.routeTableIdentifier
    public val states: List<RouteState>? = builder.states
    public val subnetOfMatches: List<String>? = builder.subnetOfMatches
    public val supernetOfMatches: List<String>? = builder.supernetOfMatches
    public val types: List<RouteType>? = builder.types

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkRoutesRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var destinationFilters: Map<String, List<String>>? = null
        public var exactCidrMatches: List<String>? = null
        public var globalNetworkId: String? = null
        public var longestPrefixMatches: List<String>? = null
        public var prefixListIds: List<String>? = null
        public var routeTableIdentifier: RouteTableIdentifier? = null
        public var states: List<RouteState>? = null
        public var subnetOfMatches: List<String>? = null
        public var supernetOfMatches: List<String>? = null
        public var types: List<RouteType>? = null

        @PublishedApi
        internal fun build(): GetNetworkRoutesRequest = GetNetworkRoutesRequest(this)
    }
}
