/*
 * Carries the CoreNetwork returned after an update. It is set through the Builder and left null
 * when absent.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UpdateCoreNetworkResponse private constructor(builder: Builder) {
    public val coreNetwork: CoreNetwork? = builder.coreNetwork

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateCoreNetworkResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetwork: CoreNetwork? = null

        @PublishedApi
        internal fun build(): UpdateCoreNetworkResponse = UpdateCoreNetworkResponse(this)
    }
}
