/*
 * Holds the global network returned by the delete call. The companion invoke runs a block on a
 * fresh Builder, and build passes that builder to the private constructor, which reads
 * globalNetwork once.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteGlobalNetworkResponse private constructor(builder: Builder) {
    public val globalNetwork: GlobalNetwork? = builder.globalNetwork

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteGlobalNetworkResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetwork: GlobalNetwork? = null

        @PublishedApi
        internal fun build(): DeleteGlobalNetworkResponse = DeleteGlobalNetworkResponse(this)
    }
}
