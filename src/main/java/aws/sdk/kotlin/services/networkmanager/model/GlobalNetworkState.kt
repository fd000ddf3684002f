package aws.sdk.kotlin.services.networkmanager.model

public sealed class GlobalNetworkState {
    public abstract val value: kotlin.String

    public object Pending : GlobalNetworkState() {
        override val value: kotlin.String = "PENDING"
    }

    public object Available : GlobalNetworkState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public object Deleting : GlobalNetworkState() {
        override val value: kotlin.String = "DELETING"
    }

    public object Updating : GlobalNetworkState() {
        override val value: kotlin.String = "UPDATING"
    }

    public class SdkUnknown(override val value: kotlin.String) : GlobalNetworkState()

    public companion object {
        public fun fromValue(str: kotlin.String): GlobalNetworkState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(str)
        }
    }
}
