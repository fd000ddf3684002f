/*
 * Device is an immutable record of fourteen nullable device attributes, built only through
 * Builder: invoke applies a block to a fresh Builder and build hands it to the private
 * constructor. toString, hashCode and equals each walk the same fourteen properties in the same
 * order, so a new property must be added to all three and to Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Device private constructor(builder: Builder) {
    public val awsLocation: AwsLocation? = builder.awsLocation
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val deviceArn: String? = builder.deviceArn
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val location: Location? = builder.location
    public val model: String? = builder.model
    public val serialNumber: String? = builder.serialNumber
    public val siteId: String? = builder.siteId
    public val state: DeviceState? = builder.state
    public val tags: List<Tag>? = builder.tags
    public val type: String? = builder.type
    public val vendor: String? = builder.vendor

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Device = Builder().apply(block).build()
    }

    /**
     * Prints each property as name=value in declaration order, showing null as null, e.g.
     * Device(awsLocation=null,...,vendor=null) for an empty builder.
     */
    override fun toString(): String = buildString {
        append("Device(")
        append("awsLocation=$awsLocation,")
        append("createdAt=$createdAt,")
        append("description=$description,")
        append("deviceArn=$deviceArn,")
        append("deviceId=$deviceId,")
        append("globalNetworkId=$globalNetworkId,")
        append("location=$location,")
        append("model=$model,")
        append("serialNumber=$serialNumber,")
        append("siteId=$siteId,")
        append("state=$state,")
        append("tags=$tags,")
        append("type=$type,")
        append("vendor=$vendor)")
    }

    /**
     * Folds the property hashes with multiplier 31, using 0 for null and wrapping on Int overflow.
     * Example: if only vendor is set and it hashes to 5, every earlier step stays 0, so the result
     * is 5. Devices that are equal under equals get equal hashes because both methods use the same
     * properties.
     */
    override fun hashCode(): Int {
        var result = awsLocation?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (deviceArn?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (globalNetworkId?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + (siteId?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (vendor?.hashCode() ?: 0)
        return result
    }

    /**
     * Two devices are equal only if they are the same class and all fourteen properties are equal
     * under ==, where two nulls match; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check rejects null and other types, so the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as Device

        if (awsLocation != other.awsLocation) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (deviceArn != other.deviceArn) return false
        if (deviceId != other.deviceId) return false
        if (globalNetworkId != other.globalNetworkId) return false
        if (location != other.location) return false
        if (model != other.model) return false
        if (serialNumber != other.serialNumber) return false
        if (siteId != other.siteId) return false
        if (state != other.state) return false
        if (tags != other.tags) return false
        if (type != other.type) return false
        if (vendor != other.vendor) return false

        return true
    }

    public class Builder {
        public var awsLocation: AwsLocation? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var deviceArn: String? = null
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var location: Location? = null
        public var model: String? = null
        public var serialNumber: String? = null
        public var siteId: String? = null
        public var state: DeviceState? = null
        public var tags: List<Tag>? = null
        public var type: String? = null
        public var vendor: String? = null

        @PublishedApi
        internal fun build(): Device = Device(this)
    }
}
