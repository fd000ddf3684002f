/*
 * Immutable record of a rule number, a segment name and a tag list, built through the nested
 * Builder. It defines value-based equals, hashCode and toString over those three fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ProposedSegmentChange private constructor(builder: Builder) {
    public val attachmentPolicyRuleNumber: Int? = builder.attachmentPolicyRuleNumber
    public val segmentName: String? = builder.segmentName
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ProposedSegmentChange = Builder().apply(block).build()
    }

    /**
     * Produces, for example,
     * ProposedSegmentChange(attachmentPolicyRuleNumber=100,segmentName=prod,tags=null) when no
     * tags are set.
     */
    override fun toString(): String = buildString {
        append("ProposedSegmentChange(")
        append("attachmentPolicyRuleNumber=$attachmentPolicyRuleNumber,")
        append("segmentName=$segmentName,")
        append("tags=$tags)")
    }

    override fun hashCode(): Int {
        // Starts from the rule number's hash, or 0 if it is null, then folds in each further field
        // as result*31+hash. For rule 5 with null name and tags, this gives (5*31+0)*31+0 = 4805.
        var result = attachmentPolicyRuleNumber?.hashCode() ?: 0
        result = 31 * result + (segmentName?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProposedSegmentChange

        if (attachmentPolicyRuleNumber != other.attachmentPolicyRuleNumber) return false
        if (segmentName != other.segmentName) return false
        // List equality compares Tag elements in order, so the same tags in another order make the
        // objects unequal.
        if (tags != other.tags) return false

        return true
    }

    public class Builder {
        public var attachmentPolicyRuleNumber: Int? = null
        public var segmentName: String? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): ProposedSegmentChange = ProposedSegmentChange(this)
    }
}
