/*
 * Names the connect peer to fetch through a nullable connectPeerId, which invoke sets on a fresh
 * Builder and build freezes without checking.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectPeerRequest private constructor(builder: Builder) {
    public val connectPeerId: kotlin.String? = builder.connectPeerId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectPeerRequest = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeerId: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetConnectPeerRequest = GetConnectPeerRequest(this)
    }
}
