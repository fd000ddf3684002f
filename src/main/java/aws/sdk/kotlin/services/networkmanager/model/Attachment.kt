package aws.sdk.kotlin.services.networkmanager.model

public class Attachment private constructor(builder: Builder) {
    public val attachmentId: String? = builder.attachmentId
    public val attachmentPolicyRuleNumber: Int? = builder.attachmentPolicyRuleNumber
    public val attachmentType: AttachmentType? = builder.attachmentType
    public val coreNetworkArn: String? = builder.coreNetworkArn
    public val coreNetworkId: String? = builder.coreNetworkId
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val edgeLocation: String? = builder.edgeLocation
    public val ownerAccountId: String? = builder.ownerAccountId
    public val proposedSegmentChange: ProposedSegmentChange? = builder.proposedSegmentChange
    public val resourceArn: String? = builder.resourceArn
    public val segmentName: String? = builder.segmentName
    public val state: AttachmentState? = builder.state
    public val tags: List<Tag>? = builder.tags
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.updatedAt

    public companion object {
        // inline: the inline builder setters of the Delete responses pass their block here
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Attachment = Builder().apply(block).build()
    }

    public class Builder {
        public var attachmentId: String? = null
        public var attachmentPolicyRuleNumber: Int? = null
        public var attachmentType: AttachmentType? = null
        public var coreNetworkArn: String? = null
        public var coreNetworkId: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var edgeLocation: String? = null
        public var ownerAccountId: String? = null
        public var proposedSegmentChange: ProposedSegmentChange? = null
        public var resourceArn: String? = null
        public var segmentName: String? = null
        public var state: AttachmentState? = null
        public var tags: List<Tag>? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal fun build(): Attachment = Attachment(this)
    }
}
