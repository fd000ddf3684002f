/*
 * Carries the customer gateway ARN plus device, global network and link identifiers for
 * associating a customer gateway, as an immutable value with all four fields optional. Values flow
 * one way: a lambda sets Builder properties, and build() passes the Builder to the private
 * constructor, which copies each reference into a read-only property. copy() reverses this by
 * seeding a new Builder from an existing instance. equals, hashCode and toString use the fields in
 * the same order.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AssociateCustomerGatewayRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) for the customer gateway.
     */
    public val customerGatewayArn: kotlin.String? = builder.customerGatewayArn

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
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateCustomerGatewayRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AssociateCustomerGatewayRequest(")
        append("customerGatewayArn=$customerGatewayArn,")
        append("deviceId=$deviceId,")
        append("globalNetworkId=$globalNetworkId,")
        append("linkId=$linkId)")
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's hash, with null
     * counting as 0. With only customerGatewayArn set to hash h, the result is h * 29791 (31
     * cubed), wrapping around on Int overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = customerGatewayArn?.hashCode() ?: 0
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (globalNetworkId?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Null and any other class are unequal, while two instances with all fields null are
        // equal.
        if (other == null || this::class != other::class) return false

        other as AssociateCustomerGatewayRequest

        if (customerGatewayArn != other.customerGatewayArn) return false
        if (deviceId != other.deviceId) return false
        if (globalNetworkId != other.globalNetworkId) return false
        if (linkId != other.linkId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AssociateCustomerGatewayRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Resource Name (ARN) for the customer gateway.
         */
        public var customerGatewayArn: kotlin.String? = null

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

        // Used by copy so that every field starts with the source instance's value.
        @PublishedApi
        internal constructor(x: AssociateCustomerGatewayRequest) : this() {
            this.customerGatewayArn = x.customerGatewayArn
            this.deviceId = x.deviceId
            this.globalNetworkId = x.globalNetworkId
            this.linkId = x.linkId
        }

        @PublishedApi
        internal fun build(): AssociateCustomerGatewayRequest = AssociateCustomerGatewayRequest(this)
    }
}
