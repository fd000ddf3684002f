/*
 * Models a device state as a closed set: four known values each carry their wire string, and
 * SdkUnknown keeps any other string so it still round-trips through value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class DeviceState {
    public abstract val value: kotlin.String

    public data object Pending : DeviceState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : DeviceState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : DeviceState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Updating : DeviceState() {
        override val value: kotlin.String = "UPDATING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DeviceState()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "AVAILABLE" gives Available, while "available"
         * gives SdkUnknown holding that same text.
         */
        public fun fromValue(str: kotlin.String): DeviceState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(str)
        }
    }
}
