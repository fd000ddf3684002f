/*
 * Four connect-peer states as singleton objects with their wire strings, plus SdkUnknown for other
 * text; fromValue maps text to an object, and value returns the text.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ConnectPeerState {
    public abstract val value: kotlin.String

    public data object Creating : ConnectPeerState() {
        override val value: kotlin.String = "CREATING"
    }

    public data object Failed : ConnectPeerState() {
        override val value: kotlin.String = "FAILED"
    }

    public data object Available : ConnectPeerState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : ConnectPeerState() {
        override val value: kotlin.String = "DELETING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConnectPeerState()

    public companion object {
        /**
         * Exact, case-sensitive match: "CREATING" gives Creating, and anything unlisted becomes
         * SdkUnknown with that text.
         */
        public fun fromValue(str: kotlin.String): ConnectPeerState = when (str) {
            "CREATING" -> Creating
            "FAILED" -> Failed
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            else -> SdkUnknown(str)
        }
    }
}
