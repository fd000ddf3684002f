/*
 * Collects the core network id, VPC ARN, subnet ARNs, VPC options, tags and client token for
 * creating a VPC attachment. A Builder receives the caller's settings and build copies each,
 * unchecked, into a read-only property.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateVpcAttachmentRequest private constructor(builder: Builder) {
    public val clientToken: String? = builder.clientToken
    public val coreNetworkId: String? = builder.coreNetworkId
    public val options: VpcOptions? = builder.options
    /**
     * Keeps the builder's list reference; null and an empty list stay distinct.
     */
    public val subnetArns: List<String>? = builder.subnetArns
    public val tags: List<Tag>? = builder.tags
    public val vpcArn: String? = builder.vpcArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateVpcAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var clientToken: String? = null
        public var coreNetworkId: String? = null
        public var options: VpcOptions? = null
        public var subnetArns: List<String>? = null
        public var tags: List<Tag>? = null
        public var vpcArn: String? = null

        @PublishedApi
        internal fun build(): CreateVpcAttachmentRequest = CreateVpcAttachmentRequest(this)
    }
}
