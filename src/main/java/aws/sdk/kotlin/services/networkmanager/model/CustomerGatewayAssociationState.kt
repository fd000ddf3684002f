package aws.sdk.kotlin.services.networkmanager.model

public sealed class CustomerGatewayAssociationState {
    public abstract val value: kotlin.String

    public object Pending : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "PENDING"
    }

    public object Available : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public object Deleting : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "DELETING"
    }

    public object Deleted : CustomerGatewayAssociationState() {
        override val value: kotlin.String = "DELETED"
    }

    public class SdkUnknown(override val value: kotlin.String) : CustomerGatewayAssociationState()

    public companion object {
        public fun fromValue(str: kotlin.String): CustomerGatewayAssociationState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(str)
        }
    }
}
