/*
 * Immutable outcome record built through the Builder. It pairs a result code and a reason code,
 * both typed sealed values, with a string-to-string context map.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RouteAnalysisCompletion private constructor(builder: Builder) {
    public val reasonCode: RouteAnalysisCompletionReasonCode? = builder.reasonCode
    /**
     * Keys and values are plain strings, and the map reference is stored as set on the builder.
     */
    public val reasonContext: Map<String, String>? = builder.reasonContext
    public val resultCode: RouteAnalysisCompletionResultCode? = builder.resultCode

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RouteAnalysisCompletion = Builder().apply(block).build()
    }

    public class Builder {
        public var reasonCode: RouteAnalysisCompletionReasonCode? = null
        public var reasonContext: Map<String, String>? = null
        public var resultCode: RouteAnalysisCompletionResultCode? = null

        @PublishedApi
        internal fun build(): RouteAnalysisCompletion = RouteAnalysisCompletion(this)
    }
}
