/*
 * Request to replace metadata on a network resource, identified by its ARN within a global
 * network. metadata is a string-to-string map, and all three fields may be null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UpdateNetworkResourceMetadataRequest private constructor(builder: Builder) {
    public val globalNetworkId: String? = builder.globalNetworkId
    public val metadata: Map<String, String>? = builder.metadata
    public val resourceArn: String? = builder.resourceArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateNetworkResourceMetadataRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetworkId: String? = null
        public var metadata: Map<String, String>? = null
        public var resourceArn: String? = null

        @PublishedApi
        internal fun build(): UpdateNetworkResourceMetadataRequest = UpdateNetworkResourceMetadataRequest(this)
    }
}
