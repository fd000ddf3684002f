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
