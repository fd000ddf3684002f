/*
 * Holds the result of deleting an attachment as one immutable, nullable value. Every instance is
 * made by a Builder: the companion invoke runs a configuration block on a new Builder, and copy
 * fills a Builder from an existing response before running its block. In both cases build then
 * turns the Builder's current field into a new object.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteAttachmentResponse private constructor(builder: Builder) {
    /**
     * Returns information about the deleted attachment.
     */
    public val attachment: aws.sdk.kotlin.services.networkmanager.model.Attachment? = builder.attachment

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteAttachmentResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteAttachmentResponse(")
        append("attachment=$attachment")
        append(")")
    }

    /**
     * A null attachment hashes to 0 through Kotlin's nullable hashCode extension, which stays
     * consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int = attachment.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAttachmentResponse

        if (attachment != other.attachment) return false

        return true
    }

    /**
     * The source instance is left unchanged, and any field the block does not set keeps the
     * source's value.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteAttachmentResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Returns information about the deleted attachment.
         */
        public var attachment: aws.sdk.kotlin.services.networkmanager.model.Attachment? = null

        public constructor()
        @PublishedApi
        internal constructor(x: DeleteAttachmentResponse) : this() {
            this.attachment = x.attachment
        }

        @PublishedApi
        internal fun build(): DeleteAttachmentResponse = DeleteAttachmentResponse(this)

        // Assigns whatever Attachment.invoke returns for the block, replacing any value already
        // set, including one copied in by copy.
        public inline fun attachment(block: aws.sdk.kotlin.services.networkmanager.model.Attachment.Builder.() -> Unit) {
            this.attachment = aws.sdk.kotlin.services.networkmanager.model.Attachment.invoke(block)
        }
    }
}
