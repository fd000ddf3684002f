/*
 * Holds one page of link associations with its nextToken. build copies both from the Builder, and
 * a null list stays distinct from an empty one.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetLinkAssociationsResponse private constructor(builder: Builder) {
    public val linkAssociations: List<LinkAssociation>? = builder.linkAssociations
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetLinkAssociationsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var linkAssociations: List<LinkAssociation>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetLinkAssociationsResponse = GetLinkAssociationsResponse(this)
    }
}
