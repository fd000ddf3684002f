/*
 * Immutable request with a global network id and a transit gateway ARN, both nullable strings,
 * built through the companion invoke and nested Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RegisterTransitGatewayRequest private constructor(builder: Builder) {
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * Not parsed or checked as an ARN here, so any string is kept.
     */
    public val transitGatewayArn: String? = builder.transitGatewayArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RegisterTransitGatewayRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetworkId: String? = null
        public var transitGatewayArn: String? = null

        @PublishedApi
        internal fun build(): RegisterTransitGatewayRequest = RegisterTransitGatewayRequest(this)
    }
}
