/*
 * Wraps route state strings as the ACTIVE and BLACKHOLE singletons. fromValue returns SdkUnknown
 * holding the raw text for anything else, and value gives back the wire string.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class RouteState {
    public abstract val value: kotlin.String

    public data object Active : RouteState() {
        override val value: kotlin.String = "ACTIVE"
    }

    public data object Blackhole : RouteState() {
        override val value: kotlin.String = "BLACKHOLE"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RouteState()

    public companion object {
        public fun fromValue(str: kotlin.String): RouteState = when (str) {
            "ACTIVE" -> Active
            "BLACKHOLE" -> Blackhole
            else -> SdkUnknown(str)
        }
    }
}
