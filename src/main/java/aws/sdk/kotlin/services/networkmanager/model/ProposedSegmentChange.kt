package aws.sdk.kotlin.services.networkmanager.model

public class ProposedSegmentChange private constructor(builder: Builder) {
    public val attachmentPolicyRuleNumber: Int? = builder.attachmentPolicyRuleNumber
    public val segmentName: String? = builder.segmentName
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ProposedSegmentChange = Builder().apply(block).build()
    }

    public class Builder {
        public var attachmentPolicyRuleNumber: Int? = null
        public var segmentName: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): ProposedSegmentChange = ProposedSegmentChange(this)
    }
}
