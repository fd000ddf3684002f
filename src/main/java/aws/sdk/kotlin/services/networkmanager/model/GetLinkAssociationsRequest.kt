/*
 * Requests link associations in a global network, filterable by deviceId and linkId and paged with
 * maxResults and nextToken. invoke applies a block to a fresh Builder, and build freezes all five
 * nullable fields without checking any combination of them.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetLinkAssociationsRequest private constructor(builder: Builder) {
    /**
     * deviceId and linkId are independent nullable filters; either, both or neither may be set.
     */
    public val deviceId: kotlin.String? = builder.deviceId
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId
    public val linkId: kotlin.String? = builder.linkId
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetLinkAssociationsRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: kotlin.String? = null
        public var globalNetworkId: kotlin.String? = null
        public var linkId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetLinkAssociationsRequest = GetLinkAssociationsRequest(this)
    }
}
