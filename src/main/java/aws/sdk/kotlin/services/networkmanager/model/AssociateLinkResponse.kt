/*
 * Response wrapper around one optional LinkAssociation, created only through the companion invoke
 * and its Builder; the field is null when it was never set.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AssociateLinkResponse private constructor(builder: Builder) {
    public val linkAssociation: LinkAssociation? = builder.linkAssociation

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateLinkResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var linkAssociation: LinkAssociation? = null

        @PublishedApi
        internal fun build(): AssociateLinkResponse = AssociateLinkResponse(this)
    }
}
