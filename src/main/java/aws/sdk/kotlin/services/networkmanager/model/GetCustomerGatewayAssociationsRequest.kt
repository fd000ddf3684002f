/*
 * Requests customer gateway associations in a global network, optionally limited to the given
 * customer gateway ARNs and paged through maxResults and nextToken. The companion invoke fills a
 * new Builder, and build copies the four values into the immutable request.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetCustomerGatewayAssociationsRequest private constructor(builder: Builder) {
    public val customerGatewayArns: List<kotlin.String>? = builder.customerGatewayArns
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId
    /**
     * A nullable Int, so when unset it stays null instead of defaulting to 0.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetCustomerGatewayAssociationsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var customerGatewayArns: List<kotlin.String>? = null
        public var globalNetworkId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetCustomerGatewayAssociationsRequest = GetCustomerGatewayAssociationsRequest(this)
    }
}
