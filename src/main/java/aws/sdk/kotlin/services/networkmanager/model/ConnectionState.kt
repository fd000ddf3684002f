/*
 * Maps the four known connection state strings to singleton objects and keeps any other string in
 * SdkUnknown, so an unrecognised value survives instead of failing; each variant exposes its wire
 * string as value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ConnectionState {
    public abstract val value: kotlin.String

    public data object Pending : ConnectionState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : ConnectionState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : ConnectionState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Updating : ConnectionState() {
        override val value: kotlin.String = "UPDATING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConnectionState()

    public companion object {
        /**
         * Matching is exact and case sensitive: "pending" yields SdkUnknown("pending"), not
         * Pending.
         */
        public fun fromValue(str: kotlin.String): ConnectionState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(str)
        }
    }
}
