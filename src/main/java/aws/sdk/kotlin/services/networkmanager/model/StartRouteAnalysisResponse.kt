/*
 * Wraps the RouteAnalysis returned when an analysis is started. The single field is null unless
 * the builder lambda sets it.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class StartRouteAnalysisResponse private constructor(builder: Builder) {
    public val routeAnalysis: RouteAnalysis? = builder.routeAnalysis

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): StartRouteAnalysisResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var routeAnalysis: RouteAnalysis? = null

        @PublishedApi
        internal fun build(): StartRouteAnalysisResponse = StartRouteAnalysisResponse(this)
    }
}
