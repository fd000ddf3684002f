/*
 * Represents whether a route is propagated or static. fromValue maps "PROPAGATED" and "STATIC" to
 * singletons and wraps every other string in SdkUnknown, so the original text comes back unchanged
 * through value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class RouteType {
    public abstract val value: kotlin.String

    public data object Propagated : RouteType() {
        override val value: kotlin.String = "PROPAGATED"
    }

    public data object Static : RouteType() {
        override val value: kotlin.String = "STATIC"
    }

    public data class SdkUnknown(override val value: kotlin.String) : RouteType()

    public companion object {
        public fun fromValue(str: kotlin.String): RouteType = when (str) {
            "PROPAGATED" -> Propagated
            "STATIC" -> Static
            else -> SdkUnknown(str)
        }
    }
}
