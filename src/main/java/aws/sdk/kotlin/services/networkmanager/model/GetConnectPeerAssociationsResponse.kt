/*
 * Holds one page of connect peer associations plus a nextToken string. Both are read from the
 * Builder at build time and either may be null, so a null list and an empty list remain distinct
 * values.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectPeerAssociationsResponse private constructor(builder: Builder) {
    public val connectPeerAssociations: List<ConnectPeerAssociation>? = builder.connectPeerAssociations
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectPeerAssociationsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connectPeerAssociations: List<ConnectPeerAssociation>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetConnectPeerAssociationsResponse = GetConnectPeerAssociationsResponse(this)
    }
}
