/*
 * Closed set of global network states, each with a string form, plus SdkUnknown to carry any other
 * string. fromValue maps text to a case, and value maps a case back to text.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class GlobalNetworkState {
    public abstract val value: kotlin.String

    public data object Pending : GlobalNetworkState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : GlobalNetworkState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : GlobalNetworkState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Updating : GlobalNetworkState() {
        override val value: kotlin.String = "UPDATING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : GlobalNetworkState()

    public companion object {
        /**
         * Matches exactly and case-sensitively. "AVAILABLE" gives Available, while "available"
         * gives SdkUnknown("available") rather than an error.
         */
        public fun fromValue(str: kotlin.String): GlobalNetworkState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(str)
        }
    }
}
