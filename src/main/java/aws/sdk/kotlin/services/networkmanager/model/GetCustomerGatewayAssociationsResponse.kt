/*
 * Holds one page of customer gateway associations plus the token for the next page, and is
 * immutable once built. The companion invoke and copy both fill a Builder through a lambda and
 * then call build. build passes that Builder to the private constructor, which reads each property
 * once, so later changes to the Builder do not reach the built object. Equality, hashing and
 * toString all cover the same two properties.
 */
package aws.sdk.kotlin.services.networkmanager.model

class GetCustomerGatewayAssociationsResponse private constructor(builder: Builder) {
    /**
     * The list of association.
     */
    val customerGatewayAssociations: List<aws.sdk.kotlin.services.networkmanager.model.CustomerGatewayAssociation>? =
        builder.customerGatewayAssociations
    /**
     * The next-page token.
     */
    val nextToken: kotlin.String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): GetCustomerGatewayAssociationsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetCustomerGatewayAssociationsResponse(")
        append("customerGatewayAssociations=$customerGatewayAssociations,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): kotlin.Int {
        var result = customerGatewayAssociations?.hashCode() ?: 0
        // Null properties contribute 0, so an instance with both properties null hashes to 31 * 0
        // + 0 = 0.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetCustomerGatewayAssociationsResponse

        if (customerGatewayAssociations != other.customerGatewayAssociations) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The Builder starts from this instance's values, so any property the block leaves alone keeps
     * its current value, and this object stays unchanged.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetCustomerGatewayAssociationsResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * The list of association.
         */
        var customerGatewayAssociations: List<aws.sdk.kotlin.services.networkmanager.model.CustomerGatewayAssociation>? = null
        /**
         * The next-page token.
         */
        var nextToken: kotlin.String? = null

        constructor()
        // PublishedApi lets the public inline copy call this internal constructor from the
        // caller's code.
        @PublishedApi
        internal constructor(x: GetCustomerGatewayAssociationsResponse) : this() {
            this.customerGatewayAssociations = x.customerGatewayAssociations
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): GetCustomerGatewayAssociationsResponse = GetCustomerGatewayAssociationsResponse(this)
    }
}
