/*
 * Holds the customer gateway association from a disassociate call. The companion invoke applies a
 * block to a fresh Builder, and build copies customerGatewayAssociation into the immutable
 * response, null if never assigned.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DisassociateCustomerGatewayResponse private constructor(builder: Builder) {
    public val customerGatewayAssociation: CustomerGatewayAssociation? = builder.customerGatewayAssociation

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DisassociateCustomerGatewayResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var customerGatewayAssociation: CustomerGatewayAssociation? = null

        @PublishedApi
        internal fun build(): DisassociateCustomerGatewayResponse = DisassociateCustomerGatewayResponse(this)
    }
}
