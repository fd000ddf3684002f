/*
 * Identifies the device to delete by its id and global network id, both optional strings copied
 * from a Builder at build time; neither is checked for presence or emptiness.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteDeviceRequest private constructor(builder: Builder) {
    public val deviceId: kotlin.String? = builder.deviceId
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDeviceRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: kotlin.String? = null
        public var globalNetworkId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeleteDeviceRequest = DeleteDeviceRequest(this)
    }
}
