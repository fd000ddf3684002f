/*
 * Immutable value object for an attachment, built only through the companion invoke: the caller's
 * block sets vars on a fresh Builder, build() hands that Builder to the private constructor, and
 * each of the fourteen vals copies its matching var. toString, hashCode and equals all cover the
 * same fourteen fields in the same order, so equal instances always hash alike. Every field is
 * nullable, and a null is kept as is rather than replaced by a default.
 */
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

    /**
     * Lists every field as name=value in declaration order, separated by commas and closed by a
     * parenthesis; a null field prints as null, and tags prints through the list's own toString.
     */
    override fun toString(): String = buildString {
        append("Attachment(")
        append("attachmentId=$attachmentId,")
        append("attachmentPolicyRuleNumber=$attachmentPolicyRuleNumber,")
        append("attachmentType=$attachmentType,")
        append("coreNetworkArn=$coreNetworkArn,")
        append("coreNetworkId=$coreNetworkId,")
        append("createdAt=$createdAt,")
        append("edgeLocation=$edgeLocation,")
        append("ownerAccountId=$ownerAccountId,")
        append("proposedSegmentChange=$proposedSegmentChange,")
        append("resourceArn=$resourceArn,")
        append("segmentName=$segmentName,")
        append("state=$state,")
        append("tags=$tags,")
        append("updatedAt=$updatedAt)")
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + hash, counting a null field
     * as 0. For example, if only attachmentId and attachmentPolicyRuleNumber were set, with hashes
     * h and 7, the value after the second step is 31 * h + 7, and each later null field multiplies
     * it by 31 in wrapping Int arithmetic. If every field is null, the result is 0.
     */
    override fun hashCode(): Int {
        var result = attachmentId?.hashCode() ?: 0
        result = 31 * result + (attachmentPolicyRuleNumber?.hashCode() ?: 0)
        result = 31 * result + (attachmentType?.hashCode() ?: 0)
        result = 31 * result + (coreNetworkArn?.hashCode() ?: 0)
        result = 31 * result + (coreNetworkId?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (edgeLocation?.hashCode() ?: 0)
        result = 31 * result + (ownerAccountId?.hashCode() ?: 0)
        result = 31 * result + (proposedSegmentChange?.hashCode() ?: 0)
        result = 31 * result + (resourceArn?.hashCode() ?: 0)
        result = 31 * result + (segmentName?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the exact runtime class first, so the cast below cannot fail, then compares all
     * fourteen fields with null-aware ==. Tags compare element by element in order, so the same
     * tags in a different order make two attachments unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Attachment

        if (attachmentId != other.attachmentId) return false
        if (attachmentPolicyRuleNumber != other.attachmentPolicyRuleNumber) return false
        if (attachmentType != other.attachmentType) return false
        if (coreNetworkArn != other.coreNetworkArn) return false
        if (coreNetworkId != other.coreNetworkId) return false
        if (createdAt != other.createdAt) return false
        if (edgeLocation != other.edgeLocation) return false
        if (ownerAccountId != other.ownerAccountId) return false
        if (proposedSegmentChange != other.proposedSegmentChange) return false
        if (resourceArn != other.resourceArn) return false
        if (segmentName != other.segmentName) return false
        if (state != other.state) return false
        if (tags != other.tags) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Mutable staging area in which every var starts null and may be set in any order or left
     * unset; build() can run more than once, and each call makes a new Attachment from the current
     * values.
     */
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
