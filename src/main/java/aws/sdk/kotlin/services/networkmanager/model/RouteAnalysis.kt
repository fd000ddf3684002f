/*
 * Immutable record of eleven nullable fields, all set only through the nested Builder. They cover
 * source and destination endpoints, the return-path and middlebox flags, owner account and ids, a
 * start time, a status, and forward and return paths.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RouteAnalysis private constructor(builder: Builder) {
    public val destination: RouteAnalysisEndpointOptions? = builder.destination
    public val forwardPath: RouteAnalysisPath? = builder.forwardPath
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * A nullable Boolean. null means unset, and this class does not turn it into false.
     */
    public val includeReturnPath: Boolean? = builder.includeReturnPath
    public val ownerAccountId: String? = builder.ownerAccountId
    /**
     * Held independently of includeReturnPath. Nothing here ties the two, so a returnPath can be
     * present while the flag is false or null.
     */
    public val returnPath: RouteAnalysisPath? = builder.returnPath
    public val routeAnalysisId: String? = builder.routeAnalysisId
    public val source: RouteAnalysisEndpointOptions? = builder.source
    public val startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.startTimestamp
    public val status: RouteAnalysisStatus? = builder.status
    public val useMiddleboxes: Boolean? = builder.useMiddleboxes

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RouteAnalysis = Builder().apply(block).build()
    }

    public class Builder {
        public var destination: RouteAnalysisEndpointOptions? = null
        public var forwardPath: RouteAnalysisPath? = null
        public var globalNetworkId: String? = null
        public var includeReturnPath: Boolean? = null
        public var ownerAccountId: String? = null
        public var returnPath: RouteAnalysisPath? = null
        public var routeAnalysisId: String? = null
        public var source: RouteAnalysisEndpointOptions? = null
        public var startTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var status: RouteAnalysisStatus? = null
        public var useMiddleboxes: Boolean? = null

        @PublishedApi
        internal fun build(): RouteAnalysis = RouteAnalysis(this)
    }
}
