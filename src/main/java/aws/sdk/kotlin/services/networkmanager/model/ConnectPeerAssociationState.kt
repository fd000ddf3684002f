/*
 * Four association states as singleton objects with their wire strings, plus SdkUnknown, which
 * carries any other string so that the original text survives.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ConnectPeerAssociationState {
    public abstract val value: kotlin.String

    public data object Pending : ConnectPeerAssociationState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : ConnectPeerAssociationState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : ConnectPeerAssociationState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Deleted : ConnectPeerAssociationState() {
        override val value: kotlin.String = "DELETED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConnectPeerAssociationState()

    public companion object {
        /**
         * Exact match: "DELETED" gives Deleted, while "REMOVED" gives SdkUnknown("REMOVED"), whose
         * value is still "REMOVED".
         */
        public fun fromValue(str: kotlin.String): ConnectPeerAssociationState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(str)
        }
    }
}
