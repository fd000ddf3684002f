/*
 * Holds the fetched VPC attachment, read once from the Builder by the private constructor and null
 * when never assigned.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetVpcAttachmentResponse private constructor(builder: Builder) {
    public val vpcAttachment: VpcAttachment? = builder.vpcAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetVpcAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var vpcAttachment: VpcAttachment? = null

        @PublishedApi
        internal fun build(): GetVpcAttachmentResponse = GetVpcAttachmentResponse(this)
    }
}
