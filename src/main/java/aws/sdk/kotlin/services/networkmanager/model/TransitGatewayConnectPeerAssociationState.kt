/*
 * Lists connect peer association states as four singletons: PENDING, AVAILABLE, DELETING and
 * DELETED. SdkUnknown holds any other string, so states outside these four still decode.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class TransitGatewayConnectPeerAssociationState {
    public abstract val value: kotlin.String

    public data object Pending : TransitGatewayConnectPeerAssociationState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : TransitGatewayConnectPeerAssociationState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : TransitGatewayConnectPeerAssociationState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Deleted : TransitGatewayConnectPeerAssociationState() {
        override val value: kotlin.String = "DELETED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TransitGatewayConnectPeerAssociationState()

    public companion object {
        /**
         * Lookup is an exact string match, and value on the result returns the same text. For
         * example, fromValue("DELETED").value is "DELETED" and fromValue("X").value is "X".
         */
        public fun fromValue(str: kotlin.String): TransitGatewayConnectPeerAssociationState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(str)
        }
    }
}
