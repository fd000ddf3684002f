package aws.sdk.kotlin.services.networkmanager.model

public class Location private constructor(builder: Builder) {
    public val address: String? = builder.address
    public val latitude: String? = builder.latitude
    public val longitude: String? = builder.longitude

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Location = Builder().apply(block).build()
    }

    public class Builder {
        public var address: String? = null
        public var latitude: String? = null
        public var longitude: String? = null

        @PublishedApi
        internal fun build(): Location = Location(this)
    }
}
