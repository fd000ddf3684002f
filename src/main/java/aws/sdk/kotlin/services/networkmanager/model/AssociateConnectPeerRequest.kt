/*
 * Holds the four optional string identifiers for associating a Connect peer as an immutable value.
 * A lambda fills a mutable Builder, through the companion invoke or copy, and build() hands that
 * Builder to the private constructor, which reads each field once. Later changes to the Builder do
 * not reach the built object, and equals, hashCode and toString cover the same four fields in the
 * same order.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AssociateConnectPeerRequest private constructor(builder: Builder) {
    /**
     * The ID of the Connect peer.
     */
    public val connectPeerId: kotlin.String? = builder.connectPeerId

    /**
     * The ID of the device.
     */
    public val deviceId: kotlin.String? = builder.deviceId

    /**
     * The ID of the global network.
     */
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId

    /**
     * The ID of the link.
     */
    public val linkId: kotlin.String? = builder.linkId

    public companion object {
        /**
         * Runs the block on a fresh Builder, so any field the block leaves unset stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateConnectPeerRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AssociateConnectPeerRequest(")
        append("connectPeerId=$connectPeerId,")
        append("deviceId=$deviceId,")
        append("globalNetworkId=$globalNetworkId,")
        append("linkId=$linkId)")
    }

    /**
     * Folds each field in as 31 * result + hash, with null counting as 0; with all fields null the
     * result is 0, and with only linkId set it equals linkId's hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = connectPeerId?.hashCode() ?: 0
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (globalNetworkId?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps equality limited to exact AssociateConnectPeerRequest
        // instances.
        if (other == null || this::class != other::class) return false

        other as AssociateConnectPeerRequest

        if (connectPeerId != other.connectPeerId) return false
        if (deviceId != other.deviceId) return false
        if (globalNetworkId != other.globalNetworkId) return false
        if (linkId != other.linkId) return false

        return true
    }

    /**
     * The Builder is prefilled from this instance, so the block only overrides the fields it
     * assigns and the original is left unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AssociateConnectPeerRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the Connect peer.
         */
        public var connectPeerId: kotlin.String? = null

        /**
         * The ID of the device.
         */
        public var deviceId: kotlin.String? = null

        /**
         * The ID of the global network.
         */
        public var globalNetworkId: kotlin.String? = null

        /**
         * The ID of the link.
         */
        public var linkId: kotlin.String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: AssociateConnectPeerRequest) : this() {
            this.connectPeerId = x.connectPeerId
            this.deviceId = x.deviceId
            this.globalNetworkId = x.globalNetworkId
            this.linkId = x.linkId
        }

        // PublishedApi lets the public inline copy reach this internal build path.
        @PublishedApi
        internal fun build(): AssociateConnectPeerRequest = AssociateConnectPeerRequest(this)
    }
}
