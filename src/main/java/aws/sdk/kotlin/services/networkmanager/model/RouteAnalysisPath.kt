/*
 * Immutable holder for one route-analysis path: an optional completion status and an optional
 * ordered list of path components. Both are filled through the Builder lambda and fixed when build
 * copies each field.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RouteAnalysisPath private constructor(builder: Builder) {
    public val completionStatus: RouteAnalysisCompletion? = builder.completionStatus
    public val path: List<PathComponent>? = builder.path

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RouteAnalysisPath = Builder().apply(block).build()
    }

    public class Builder {
        public var completionStatus: RouteAnalysisCompletion? = null
        public var path: List<PathComponent>? = null

        @PublishedApi
        internal fun build(): RouteAnalysisPath = RouteAnalysisPath(this)
    }
}
