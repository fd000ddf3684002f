/*
 * Immutable address with latitude and longitude kept as strings, built through the Builder. Unlike
 * most models here, it defines value equality, and equals, hashCode and toString all use the same
 * three fields, so equal Locations hash alike.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Location private constructor(builder: Builder) {
    public val address: String? = builder.address
    public val latitude: String? = builder.latitude
    public val longitude: String? = builder.longitude

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Location = Builder().apply(block).build()
    }

    /**
     * Gives, for example, Location(address=null,latitude=1.5,longitude=2) for a Location with no
     * address.
     */
    override fun toString(): String = buildString {
        append("Location(")
        append("address=$address,")
        append("latitude=$latitude,")
        append("longitude=$longitude)")
    }

    override fun hashCode(): Int {
        // Combines the field hashes as (a*31+b)*31+c, with null counting as 0. For hashes 1, 2 and
        // 3 the result is 1026.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so only another Location can be equal.
        if (other == null || this::class != other::class) return false

        other as Location

        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    public class Builder {
        public var address: String? = null
        public var latitude: String? = null
        public var longitude: String? = null

        @PublishedApi
        internal fun build(): Location = Location(this)
    }
}
