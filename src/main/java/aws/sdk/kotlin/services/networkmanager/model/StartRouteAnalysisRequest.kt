/*
 * Input for starting a route analysis: source and destination endpoint specifications, the global
 * network id, and two optional flags for including the return path and using middleboxes. All five
 * fields are nullable, so a flag that is never set stays null rather than false.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class StartRouteAnalysisRequest private constructor(builder: Builder) {
    public val destination: RouteAnalysisEndpointOptionsSpecification? = builder.destination
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * A nullable Boolean keeps three states: true, false, or not set.
     */
    public val includeReturnPath: Boolean? = builder.includeReturnPath
    public val source: RouteAnalysisEndpointOptionsSpecification? = builder.source
    public val useMiddleboxes: Boolean? = builder.useMiddleboxes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartRouteAnalysisRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var destination: RouteAnalysisEndpointOptionsSpecification? = null
        public var globalNetworkId: String? = null
        public var includeReturnPath: Boolean? = null
        public var source: RouteAnalysisEndpointOptionsSpecification? = null
        public var useMiddleboxes: Boolean? = null

        @PublishedApi
        internal fun build(): StartRouteAnalysisRequest = StartRouteAnalysisRequest(this)
    }
}
