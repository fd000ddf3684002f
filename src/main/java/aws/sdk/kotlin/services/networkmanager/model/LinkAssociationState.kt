/*
 * Known link association states, plus SdkUnknown for other strings. This set includes Deleted,
 * which GlobalNetworkState and LinkState lack, and has no Updating.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class LinkAssociationState {
    public abstract val value: kotlin.String

    public data object Pending : LinkAssociationState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : LinkAssociationState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : LinkAssociationState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Deleted : LinkAssociationState() {
        override val value: kotlin.String = "DELETED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : LinkAssociationState()

    public companion object {
        /**
         * Exact string match. fromValue(SdkUnknown("DELETED").value) returns Deleted, so an
         * SdkUnknown holding a known string does not round-trip to itself.
         */
        public fun fromValue(str: kotlin.String): LinkAssociationState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(str)
        }
    }
}
