/*
 * Holds the Device returned by a delete call as one read-only property, built through its Builder
 * and null when unset.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteDeviceResponse private constructor(builder: Builder) {
    public val device: Device? = builder.device

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteDeviceResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var device: Device? = null

        @PublishedApi
        internal fun build(): DeleteDeviceResponse = DeleteDeviceResponse(this)
    }
}
