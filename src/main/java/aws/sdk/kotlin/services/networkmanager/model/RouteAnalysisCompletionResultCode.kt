/*
 * Two known result codes, Connected and NotConnected, plus SdkUnknown for any other string.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class RouteAnalysisCompletionResultCode {
    public abstract val value: kotlin.String

    public data object Connected : RouteAnalysisCompletionResultCode() {
        override val value: kotlin.String = "CONNECTED"
    }

    public data object NotConnected : RouteAnalysisCompletionResultCode() {
        override val value: kotlin.String = "NOT_CONNECTED"
    }

    /**
     * Equal by its string value, unlike the singleton known codes.
     */
    public data class SdkUnknown(override val value: kotlin.String) : RouteAnalysisCompletionResultCode()

    public companion object {
        /**
         * Case-sensitive exact match, so "connected" becomes SdkUnknown("connected"), not
         * Connected.
         */
        public fun fromValue(str: kotlin.String): RouteAnalysisCompletionResultCode = when (str) {
            "CONNECTED" -> Connected
            "NOT_CONNECTED" -> NotConnected
            else -> SdkUnknown(str)
        }
    }
}
