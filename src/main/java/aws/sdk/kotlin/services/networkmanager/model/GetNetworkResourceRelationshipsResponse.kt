/*
 * Holds one page of resource relationships and its nextToken. Both are read once from the Builder
 * by the private constructor and are null when never set, so a later change to a builder var does
 * not reach a built response.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetNetworkResourceRelationshipsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val relationships: List<Relationship>? = builder.relationships

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetNetworkResourceRelationshipsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var nextToken: String? = null
        public var relationships: List<Relationship>? = null

        @PublishedApi
        internal fun build(): GetNetworkResourceRelationshipsResponse = GetNetworkResourceRelationshipsResponse(this)
    }
}
