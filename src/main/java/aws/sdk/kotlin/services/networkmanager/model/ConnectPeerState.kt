package aws.sdk.kotlin.services.networkmanager.model

public sealed class ConnectPeerState {
    public abstract val value: kotlin.String

    public object Creating : ConnectPeerState() {
        override val value: kotlin.String = "CREATING"
    }

    public object Failed : ConnectPeerState() {
        override val value: kotlin.String = "FAILED"
    }

    public object Available : ConnectPeerState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public object Deleting : ConnectPeerState() {
        override val value: kotlin.String = "DELETING"
    }

    public class SdkUnknown(override val value: kotlin.String) : ConnectPeerState()

    public companion object {
        public fun fromValue(str: kotlin.String): ConnectPeerState = when (str) {
            "CREATING" -> Creating
            "FAILED" -> Failed
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            else -> SdkUnknown(str)
        }
    }
}
