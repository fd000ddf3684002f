package aws.sdk.kotlin.services.networkmanager.model

public class AwsLocation private constructor(builder: Builder) {
    public val subnetArn: String? = builder.subnetArn
    public val zone: String? = builder.zone

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AwsLocation = Builder().apply(block).build()
    }

    public class Builder {
        public var subnetArn: String? = null
        public var zone: String? = null

        @PublishedApi
        internal fun build(): AwsLocation = AwsLocation(this)
    }
}
