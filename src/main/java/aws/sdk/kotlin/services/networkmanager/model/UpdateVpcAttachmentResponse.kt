/*
 * Wraps the VpcAttachment returned after an update. It is assigned through the builder lambda and
 * is null when not provided.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UpdateVpcAttachmentResponse private constructor(builder: Builder) {
    public val vpcAttachment: VpcAttachment? = builder.vpcAttachment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateVpcAttachmentResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var vpcAttachment: VpcAttachment? = null

        @PublishedApi
        internal fun build(): UpdateVpcAttachmentResponse = UpdateVpcAttachmentResponse(this)
    }
}
