/*
 * Represents a core network's state as one of four singleton objects, or SdkUnknown for any other
 * string, with value giving the string back unchanged.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class CoreNetworkState {
    public abstract val value: kotlin.String

    public data object Creating : CoreNetworkState() {
        override val value: kotlin.String = "CREATING"
    }

    public data object Updating : CoreNetworkState() {
        override val value: kotlin.String = "UPDATING"
    }

    public data object Available : CoreNetworkState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : CoreNetworkState() {
        override val value: kotlin.String = "DELETING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CoreNetworkState()

    public companion object {
        /**
         * Known values round trip, so fromValue(Deleting.value) returns Deleting itself; other
         * text comes back wrapped, e.g. "OTHER" becomes SdkUnknown("OTHER").
         */
        public fun fromValue(str: kotlin.String): CoreNetworkState = when (str) {
            "CREATING" -> Creating
            "UPDATING" -> Updating
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            else -> SdkUnknown(str)
        }
    }
}
