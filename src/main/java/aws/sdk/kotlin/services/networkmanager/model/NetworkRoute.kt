/*
 * Immutable route entry built through the Builder: a destination CIDR, a list of
 * NetworkRouteDestination items, a prefix list id, and state and type as typed values.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class NetworkRoute private constructor(builder: Builder) {
    /**
     * Kept as a string, and CIDR syntax is not checked here.
     */
    public val destinationCidrBlock: String? = builder.destinationCidrBlock
    /**
     * Null when unset, which is distinct from an empty list.
     */
    public val destinations: List<NetworkRouteDestination>? = builder.destinations
    public val prefixListId: String? = builder.prefixListId
    public val state: RouteState? = builder.state
    public val type: RouteType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): NetworkRoute = Builder().apply(block).build()
    }

    public class Builder {
        public var destinationCidrBlock: String? = null
        public var destinations: List<NetworkRouteDestination>? = null
        public var prefixListId: String? = null
        public var state: RouteState? = null
        public var type: RouteType? = null

        @PublishedApi
        internal fun build(): NetworkRoute = NetworkRoute(this)
    }
}
