/*
 * Requests relationships between network resources in a global network, with optional filters for
 * account, region, core network, registered gateway, resource ARN and resource type, paged by
 * maxResults and nextToken. The companion invoke applies a block to a fresh Builder, and build
 * copies all nine nullable fields; no filter is required or cross-checked.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkResourceRelationshipsRequest private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    public val awsRegion: String? = builder.awsRegion
    public val coreNetworkId: String? = builder.coreNetworkId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val registeredGatewayArn: String? = builder.registeredGatewayArn
    public val resourceArn: String? = builder.resourceArn
    public val resourceType: String? = builder.resourceType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkResourceRelationshipsRequest = Builder().apply(block).build()
    }

    /**
     * Each var starts null, and the last assignment in the block wins.
     */
    public class Builder {
        public var accountId: String? = null
        public var awsRegion: String? = null
        public var coreNetworkId: String? = null
        public var globalNetworkId: String? = null
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var registeredGatewayArn: String? = null
        public var resourceArn: String? = null
        public var resourceType: String? = null

        @PublishedApi
        internal fun build(): GetNetworkResourceRelationshipsRequest = GetNetworkResourceRelationshipsRequest(this)
    }
}
