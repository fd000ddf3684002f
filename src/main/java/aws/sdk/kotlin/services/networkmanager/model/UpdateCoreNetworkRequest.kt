/*
 * Request that names a core network by id and gives its new description. Both strings are optional
 * here, and build passes them through unchanged.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UpdateCoreNetworkRequest private constructor(builder: Builder) {
    public val coreNetworkId: String? = builder.coreNetworkId
    public val description: String? = builder.description

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateCoreNetworkRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var coreNetworkId: String? = null
        public var description: String? = null

        @PublishedApi
        internal fun build(): UpdateCoreNetworkRequest = UpdateCoreNetworkRequest(this)
    }
}
