package aws.sdk.kotlin.services.networkmanager.model

/**
 * Describes a core network route destination.
 */
public class NetworkRouteDestination private constructor(builder: Builder) {
    /**
     * The ID of the network route destination's attachment.
     */
    public val coreNetworkAttachmentId: kotlin.String? = builder.coreNetworkAttachmentId

    /**
     * The Region where the edge is located.
     */
    public val edgeLocation: kotlin.String? = builder.edgeLocation

    /**
     * The ID of the resource
     */
    public val resourceId: kotlin.String? = builder.resourceId

    /**
     * The resource type.
     */
    public val resourceType: kotlin.String? = builder.resourceType

    /**
     * The name of the core network segment.
     */
    public val segmentName: kotlin.String? = builder.segmentName

    /**
     * The ID of the transit gateway attachment.
     */
    public val transitGatewayAttachmentId: kotlin.String? = builder.transitGatewayAttachmentId

    public companion object {
        /**
         * Fields the block never assigns stay null. No field is required and nothing is validated.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.networkmanager.model.NetworkRouteDestination = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("NetworkRouteDestination(")
        append("coreNetworkAttachmentId=$coreNetworkAttachmentId,")
        append("edgeLocation=$edgeLocation,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType,")
        append("segmentName=$segmentName,")
        append("transitGatewayAttachmentId=$transitGatewayAttachmentId)")
    }

    /**
     * Combines the fields in the same order that equals compares them, so equal instances always
     * hash equally. A null field adds 0, and Int overflow wraps silently. With only
     * coreNetworkAttachmentId set, to a value whose hash is h, the result is h * 31^5.
     */
    override fun hashCode(): kotlin.Int {
        var result = coreNetworkAttachmentId?.hashCode() ?: 0
        result = 31 * result + (edgeLocation?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (segmentName?.hashCode() ?: 0)
        result = 31 * result + (transitGatewayAttachmentId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires an exact class match, so an object of any other type is never equal, even when
        // its fields match.
        if (other == null || this::class != other::class) return false

        other as NetworkRouteDestination

        if (coreNetworkAttachmentId != other.coreNetworkAttachmentId) return false
        if (edgeLocation != other.edgeLocation) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false
        if (segmentName != other.segmentName) return false
        if (transitGatewayAttachmentId != other.transitGatewayAttachmentId) return false

        return true
    }

    /**
     * Starts from this instance's values, so fields the block leaves alone keep them. The receiver
     * is never modified. Because copy is inline, the builder members it calls must be published.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.networkmanager.model.NetworkRouteDestination = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the network route destination's attachment.
         */
        public var coreNetworkAttachmentId: kotlin.String? = null

        /**
         * The Region where the edge is located.
         */
        public var edgeLocation: kotlin.String? = null

        /**
         * The ID of the resource
         */
        public var resourceId: kotlin.String? = null

        /**
         * The resource type.
         */
        public var resourceType: kotlin.String? = null

        /**
         * The name of the core network segment.
         */
        public var segmentName: kotlin.String? = null

        /**
         * The ID of the transit gateway attachment.
         */
        public var transitGatewayAttachmentId: kotlin.String? = null

        public constructor()

        // This must stay @PublishedApi because the public inline copy calls it. Inlined public
        // bodies may reference internal members only with this annotation.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.networkmanager.model.NetworkRouteDestination) : this() {
            this.coreNetworkAttachmentId = x.coreNetworkAttachmentId
            this.edgeLocation = x.edgeLocation
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
            this.segmentName = x.segmentName
            this.transitGatewayAttachmentId = x.transitGatewayAttachmentId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.networkmanager.model.NetworkRouteDestination = NetworkRouteDestination(this)
    }
}
