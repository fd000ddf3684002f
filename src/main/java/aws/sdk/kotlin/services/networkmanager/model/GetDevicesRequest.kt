package aws.sdk.kotlin.services.networkmanager.model

class GetDevicesRequest private constructor(builder: Builder) {
    /**
     * One or more device IDs.
     */
    val deviceIds: List<kotlin.String>? = builder.deviceIds
    /**
     * The ID of the global network.
     */
    val globalNetworkId: kotlin.String? = builder.globalNetworkId
    /**
     * The maximum number of results to return.
     */
    val maxResults: kotlin.Int? = builder.maxResults
    /**
     * The token for the next page of results.
     */
    val nextToken: kotlin.String? = builder.nextToken
    /**
     * The ID of the site
     */
    val siteId: kotlin.String? = builder.siteId

    companion object {
        /**
         * Lets callers build with a trailing lambda, as GetDevicesRequest { maxResults = 10 }.
         * build does no validation, so every field may stay null.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): GetDevicesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDevicesRequest(")
        append("deviceIds=$deviceIds,")
        append("globalNetworkId=$globalNetworkId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("siteId=$siteId)")
    }

    override fun hashCode(): kotlin.Int {
        var result = deviceIds?.hashCode() ?: 0
        result = 31 * result + (globalNetworkId?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        // Example: with only maxResults = 10 set, the steps give 0, 0, 10, 310, 9610. Reordering
        // the fields changes every hash.
        result = 31 * result + (siteId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so instances of different classes are never equal.
        if (other == null || this::class != other::class) return false

        other as GetDevicesRequest

        if (deviceIds != other.deviceIds) return false
        if (globalNetworkId != other.globalNetworkId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (siteId != other.siteId) return false

        return true
    }

    /**
     * Starts from this request's values, so only fields set in the block change. The original
     * request is left unchanged.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDevicesRequest = Builder(this).apply(block).build()

    class Builder {
        /**
         * One or more device IDs.
         */
        var deviceIds: List<kotlin.String>? = null
        /**
         * The ID of the global network.
         */
        var globalNetworkId: kotlin.String? = null
        /**
         * The maximum number of results to return.
         */
        var maxResults: kotlin.Int? = null
        /**
         * The token for the next page of results.
         */
        var nextToken: kotlin.String? = null
        /**
         * The ID of the site
         */
        var siteId: kotlin.String? = null

        constructor()
        // Published so the inline copy can reach it. The deviceIds list is shared by reference,
        // not copied.
        @PublishedApi
        internal constructor(x: GetDevicesRequest) : this() {
            this.deviceIds = x.deviceIds
            this.globalNetworkId = x.globalNetworkId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.siteId = x.siteId
        }

        @PublishedApi
        internal fun build(): GetDevicesRequest = GetDevicesRequest(this)
    }
}
