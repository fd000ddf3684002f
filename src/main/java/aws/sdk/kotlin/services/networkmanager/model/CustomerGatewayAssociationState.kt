/*
 * Represents an association's state as Pending, Available, Deleting or Deleted, each a singleton
 * holding its wire string, with SdkUnknown keeping any other string so fromValue never throws.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class CustomerGatewayAssociationState {
    public abstract val value: kotlin.String

    public data object Pending : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Deleted : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "DELETED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CustomerGatewayAssociationState()

    public companion object {
        /**
         * Uses exact string equality, so "DELETED" maps to Deleted while "Deleted" or " DELETED"
         * becomes SdkUnknown with that text.
         */
        public fun fromValue(str: kotlin.String): CustomerGatewayAssociationState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(str)
        }
    }
}
