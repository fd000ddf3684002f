/*
 * Names the global network to delete by a single optional id, set on a fresh Builder by the
 * caller's block and fixed once build runs.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteGlobalNetworkRequest private constructor(builder: Builder) {
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteGlobalNetworkRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var globalNetworkId: kotlin.String? = null

        @PublishedApi
        internal fun build(): DeleteGlobalNetworkRequest = DeleteGlobalNetworkRequest(this)
    }
}
