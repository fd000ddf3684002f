/*
 * Immutable record of four nullable values, built only through the nested Builder: device, global
 * network and link ids plus a LinkAssociationState.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class LinkAssociation private constructor(builder: Builder) {
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    /**
     * Typed as LinkAssociationState, so a string outside its four known values can still be held
     * as SdkUnknown.
     */
    public val linkAssociationState: LinkAssociationState? = builder.linkAssociationState
    public val linkId: String? = builder.linkId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): LinkAssociation = Builder().apply(block).build()
    }

    public class Builder {
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var linkAssociationState: LinkAssociationState? = null
        public var linkId: String? = null

        @PublishedApi
        internal fun build(): LinkAssociation = LinkAssociation(this)
    }
}
