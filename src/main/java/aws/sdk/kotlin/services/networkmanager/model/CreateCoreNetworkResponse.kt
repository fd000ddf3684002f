/*
 * Holds the CoreNetwork returned by a create call; the companion's invoke builds it from a new
 * Builder, and the field stays null if the block never sets it.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateCoreNetworkResponse private constructor(builder: Builder) {
    public val coreNetwork: CoreNetwork? = builder.coreNetwork

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateCoreNetworkResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetwork: CoreNetwork? = null

        @PublishedApi
        internal fun build(): CreateCoreNetworkResponse = CreateCoreNetworkResponse(this)
    }
}
