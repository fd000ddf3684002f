/*
 * Immutable snapshot of a network resource, with every field nullable and set only through the
 * nested Builder. It holds ownership, region, core network, a definition text with its timestamp,
 * a metadata map, ARNs, id, type and tags.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class NetworkResource private constructor(builder: Builder) {
    public val accountId: String? = builder.accountId
    public val awsRegion: String? = builder.awsRegion
    public val coreNetworkId: String? = builder.coreNetworkId
    /**
     * definition is held as an opaque string, and this class does not parse it.
     */
    public val definition: String? = builder.definition
    public val definitionTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.definitionTimestamp
    /**
     * Stored by reference from the builder. Keys and values are strings, and null means the field
     * was never set.
     */
    public val metadata: Map<String, String>? = builder.metadata
    public val registeredGatewayArn: String? = builder.registeredGatewayArn
    public val resourceArn: String? = builder.resourceArn
    public val resourceId: String? = builder.resourceId
    /**
     * A plain string, not a sealed type, so any value is accepted without an SdkUnknown wrapper.
     */
    public val resourceType: String? = builder.resourceType
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): NetworkResource = Builder().apply(block).build()
    }

    public class Builder {
        public var accountId: String? = null
        public var awsRegion: String? = null
        public var coreNetworkId: String? = null
        public var definition: String? = null
        public var definitionTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var metadata: Map<String, String>? = null
        public var registeredGatewayArn: String? = null
        public var resourceArn: String? = null
        public var resourceId: String? = null
        public var resourceType: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): NetworkResource = NetworkResource(this)
    }
}
