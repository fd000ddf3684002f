/*
 * Maps route-analysis status strings to a closed set of singletons. Any unrecognised string is
 * kept in SdkUnknown, so decoding never fails on a new value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class RouteAnalysisStatus {
    public abstract val value: kotlin.String

    public data object Running : RouteAnalysisStatus() {
        override val value: kotlin.String = "RUNNING"
    }

    public data object Completed : RouteAnalysisStatus() {
        override val value: kotlin.String = "COMPLETED"
    }

    public data object Failed : RouteAnalysisStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RouteAnalysisStatus()

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "running" yields SdkUnknown("running"), not
         * Running.
         */
        public fun fromValue(str: kotlin.String): RouteAnalysisStatus = when (str) {
            "RUNNING" -> Running
            "COMPLETED" -> Completed
            "FAILED" -> Failed
            else -> SdkUnknown(str)
        }
    }
}
