/*
 * Describes a VPC attachment: the shared attachment record, its VpcOptions, and the ARNs of its
 * subnets. Each is optional and is copied from the Builder when build runs.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class VpcAttachment private constructor(builder: Builder) {
    public val attachment: Attachment? = builder.attachment
    public val options: VpcOptions? = builder.options
    public val subnetArns: List<String>? = builder.subnetArns

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): VpcAttachment = Builder().apply(block).build()
    }

    public class Builder {
        public var attachment: Attachment? = null
        public var options: VpcOptions? = null
        public var subnetArns: List<String>? = null

        @PublishedApi
        internal fun build(): VpcAttachment = VpcAttachment(this)
    }
}
