/*
 * Value object pairing an optional subnet ARN with an optional zone; it is built only through the
 * companion invoke, and toString, hashCode and equals are all based on both fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AwsLocation private constructor(builder: Builder) {
    public val subnetArn: String? = builder.subnetArn
    public val zone: String? = builder.zone

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AwsLocation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("AwsLocation(")
        append("subnetArn=$subnetArn,")
        append("zone=$zone)")
    }

    /**
     * Uses a 31-fold over the two fields with null counted as 0, so a null subnetArn and a zone
     * with hash z give 31 * 0 + z = z.
     */
    override fun hashCode(): Int {
        var result = subnetArn?.hashCode() ?: 0
        result = 31 * result + (zone?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only when the other object is also an AwsLocation and both fields match under
     * null-aware ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AwsLocation

        if (subnetArn != other.subnetArn) return false
        if (zone != other.zone) return false

        return true
    }

    public class Builder {
        public var subnetArn: String? = null
        public var zone: String? = null

        @PublishedApi
        internal fun build(): AwsLocation = AwsLocation(this)
    }
}
