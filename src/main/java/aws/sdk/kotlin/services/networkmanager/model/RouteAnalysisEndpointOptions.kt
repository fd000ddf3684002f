/*
 * Immutable endpoint description with an IP address, a transit gateway ARN and an attachment ARN,
 * all nullable strings, built through the nested Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class RouteAnalysisEndpointOptions private constructor(builder: Builder) {
    /**
     * Stored as a string, and no address format is checked here.
     */
    public val ipAddress: String? = builder.ipAddress
    public val transitGatewayArn: String? = builder.transitGatewayArn
    public val transitGatewayAttachmentArn: String? = builder.transitGatewayAttachmentArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RouteAnalysisEndpointOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var ipAddress: String? = null
        public var transitGatewayArn: String? = null
        public var transitGatewayAttachmentArn: String? = null

        @PublishedApi
        internal fun build(): RouteAnalysisEndpointOptions = RouteAnalysisEndpointOptions(this)
    }
}
