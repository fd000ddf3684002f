package aws.sdk.kotlin.services.networkmanager.model

public class CustomerGatewayAssociation private constructor(builder: Builder) {
    public val customerGatewayArn: String? = builder.customerGatewayArn
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val linkId: String? = builder.linkId
    public val state: CustomerGatewayAssociationState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CustomerGatewayAssociation = Builder().apply(block).build()
    }

    public class Builder {
        public var customerGatewayArn: String? = null
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var linkId: String? = null
        public var state: CustomerGatewayAssociationState? = null

        @PublishedApi
        internal fun build(): CustomerGatewayAssociation = CustomerGatewayAssociation(this)
    }
}
