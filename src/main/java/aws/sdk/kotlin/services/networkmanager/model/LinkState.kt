/*
 * Known link states with their string forms, and SdkUnknown as the fallback that keeps any
 * unmatched string.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class LinkState {
    public abstract val value: kotlin.String

    public data object Pending : LinkState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : LinkState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : LinkState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Updating : LinkState() {
        override val value: kotlin.String = "UPDATING"
    }

    /**
     * A data class, so two SdkUnknown values with equal strings are equal, while each known state
     * is a single data object.
     */
    public data class SdkUnknown(override val value: kotlin.String) : LinkState()

    public companion object {
        /**
         * Case-sensitive, so "Pending" matches no branch and becomes SdkUnknown("Pending").
         */
        public fun fromValue(str: kotlin.String): LinkState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(str)
        }
    }
}
