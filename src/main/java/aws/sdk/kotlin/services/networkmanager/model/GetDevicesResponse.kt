/*
 * Holds one page of devices plus the token for the next page, and is immutable once built. Every
 * instance goes through the nested Builder: the companion invoke starts from an empty Builder,
 * copy starts from a Builder seeded with this instance's values, and both end in build. Equality,
 * hashing and toString all use the same two properties.
 */
package aws.sdk.kotlin.services.networkmanager.model

class GetDevicesResponse private constructor(builder: Builder) {
    /**
     * The devices.
     */
    val devices: List<aws.sdk.kotlin.services.networkmanager.model.Device>? = builder.devices
    /**
     * The token for the next page of results.
     */
    val nextToken: kotlin.String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> kotlin.Unit): GetDevicesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetDevicesResponse(")
        append("devices=$devices,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): kotlin.Int {
        // devices is folded in before nextToken, so swapping these two steps changes the hash of
        // any instance with non-null values.
        var result = devices?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        // The class check above has already returned false for every other type, so this cast
        // cannot fail.
        other as GetDevicesResponse

        if (devices != other.devices) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetDevicesResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * The devices.
         */
        var devices: List<aws.sdk.kotlin.services.networkmanager.model.Device>? = null
        /**
         * The token for the next page of results.
         */
        var nextToken: kotlin.String? = null

        constructor()
        @PublishedApi
        internal constructor(x: GetDevicesResponse) : this() {
            this.devices = x.devices
            this.nextToken = x.nextToken
        }

        // The public inline copy expands into the caller's code, so this internal build needs
        // PublishedApi to be reachable from there.
        @PublishedApi
        internal fun build(): GetDevicesResponse = GetDevicesResponse(this)
    }
}
