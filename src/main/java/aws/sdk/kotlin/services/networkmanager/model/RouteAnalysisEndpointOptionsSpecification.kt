/*
 * Immutable pair of an IP address and a transit gateway attachment ARN, both nullable strings.
 * Unlike RouteAnalysisEndpointOptions, it has no gateway ARN field.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RouteAnalysisEndpointOptionsSpecification private constructor(builder: Builder) {
    /**
     * Both fields can be null together, and this class does not require either one.
     */
    public val ipAddress: String? = builder.ipAddress
    public val transitGatewayAttachmentArn: String? = builder.transitGatewayAttachmentArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RouteAnalysisEndpointOptionsSpecification = Builder().apply(block).build()
    }

    public class Builder {
        public var ipAddress: String? = null
        public var transitGatewayAttachmentArn: String? = null

        @PublishedApi
        internal fun build(): RouteAnalysisEndpointOptionsSpecification = RouteAnalysisEndpointOptionsSpecification(this)
    }
}
