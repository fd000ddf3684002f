/*
 * Request to change the VPC attachment identified by attachmentId: subnet ARNs to add, subnet ARNs
 * to remove, and new VpcOptions. Each field is nullable, so a caller can set only the parts that
 * change.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UpdateVpcAttachmentRequest private constructor(builder: Builder) {
    public val addSubnetArns: List<String>? = builder.addSubnetArns
    public val attachmentId: String? = builder.attachmentId
    public val options: VpcOptions? = builder.options
    public val removeSubnetArns: List<String>? = builder.removeSubnetArns

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateVpcAttachmentRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var addSubnetArns: List<String>? = null
        public var attachmentId: String? = null
        public var options: VpcOptions? = null
        public var removeSubnetArns: List<String>? = null

        @PublishedApi
        internal fun build(): UpdateVpcAttachmentRequest = UpdateVpcAttachmentRequest(this)
    }
}
