/*
 * Wraps the VPC attachment returned by a create call; the one field is copied from the Builder at
 * build time and is null when unset.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateVpcAttachmentResponse private constructor(builder: Builder) {
    public val vpcAttachment: VpcAttachment? = builder.vpcAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateVpcAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var vpcAttachment: VpcAttachment? = null

        @PublishedApi
        internal fun build(): CreateVpcAttachmentResponse = CreateVpcAttachmentResponse(this)
    }
}
