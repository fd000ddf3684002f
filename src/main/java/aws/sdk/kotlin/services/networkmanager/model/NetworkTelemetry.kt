package aws.sdk.kotlin.services.networkmanager.model

/**
 * Describes the status of an Amazon Web Services resource.
 */
public class NetworkTelemetry private constructor(builder: Builder) {
    /**
     * The Amazon Web Services account ID.
     */
    public val accountId: kotlin.String? = builder.accountId

    /**
     * The address.
     */
    public val address: kotlin.String? = builder.address

    /**
     * The Amazon Web Services Region.
     */
    public val awsRegion: kotlin.String? = builder.awsRegion

    /**
     * The ID of the core network.
     */
    public val coreNetworkId: kotlin.String? = builder.coreNetworkId

    /**
     * The connection health.
     */
    public val health: aws.sdk.kotlin.services.networkmanager.model.ConnectionHealth? = builder.health

    /**
     * The ARN of the gateway.
     */
    public val registeredGatewayArn: kotlin.String? = builder.registeredGatewayArn

    /**
     * The ARN of the Amazon Web Services resource.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn

    /**
     * The ID of the transit gateway connect peer.
     */
    public val resourceId: kotlin.String? = builder.resourceId

    /**
     * The type of Amazon Web Services resource.
     */
    public val resourceType: kotlin.String? = builder.resourceType

    public companion object {
        /**
         * Fields the block never assigns stay null, and nothing is validated at build time.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.networkmanager.model.NetworkTelemetry = Builder().apply(block).build()
    }

    /**
     * Prints every field, including accountId and address, so logging an instance exposes them.
     */
    override fun toString(): kotlin.String = buildString {
        append("NetworkTelemetry(")
        append("accountId=$accountId,")
        append("address=$address,")
        append("awsRegion=$awsRegion,")
        append("coreNetworkId=$coreNetworkId,")
        append("health=$health,")
        append("registeredGatewayArn=$registeredGatewayArn,")
        append("resourceArn=$resourceArn,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType)")
    }

    /**
     * Uses the same field order as equals, so equal instances hash equally. health contributes
     * ConnectionHealth's own hashCode, and null fields count as 0. With every field null the
     * result is 0. With only resourceType set, it equals resourceType.hashCode().
     */
    override fun hashCode(): kotlin.Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (awsRegion?.hashCode() ?: 0)
        result = 31 * result + (coreNetworkId?.hashCode() ?: 0)
        result = 31 * result + (health?.hashCode() ?: 0)
        result = 31 * result + (registeredGatewayArn?.hashCode() ?: 0)
        result = 31 * result + (resourceArn?.hashCode() ?: 0)
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class check keeps equals symmetric, so an instance of any other type never
        // compares equal.
        if (other == null || this::class != other::class) return false

        other as NetworkTelemetry

        if (accountId != other.accountId) return false
        if (address != other.address) return false
        if (awsRegion != other.awsRegion) return false
        if (coreNetworkId != other.coreNetworkId) return false
        if (health != other.health) return false
        if (registeredGatewayArn != other.registeredGatewayArn) return false
        if (resourceArn != other.resourceArn) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * Copies every field into a fresh Builder, then lets the block override some of them. The
     * receiver stays unchanged. health is shared by reference, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.networkmanager.model.NetworkTelemetry = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The Amazon Web Services account ID.
         */
        public var accountId: kotlin.String? = null

        /**
         * The address.
         */
        public var address: kotlin.String? = null

        /**
         * The Amazon Web Services Region.
         */
        public var awsRegion: kotlin.String? = null

        /**
         * The ID of the core network.
         */
        public var coreNetworkId: kotlin.String? = null

        /**
         * The connection health.
         */
        public var health: aws.sdk.kotlin.services.networkmanager.model.ConnectionHealth? = null

        /**
         * The ARN of the gateway.
         */
        public var registeredGatewayArn: kotlin.String? = null

        /**
         * The ARN of the Amazon Web Services resource.
         */
        public var resourceArn: kotlin.String? = null

        /**
         * The ID of the transit gateway connect peer.
         */
        public var resourceId: kotlin.String? = null

        /**
         * The type of Amazon Web Services resource.
         */
        public var resourceType: kotlin.String? = null

        public constructor()

        // This must stay @PublishedApi because the public inline copy calls it. Without the
        // annotation, copy no longer compiles.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.networkmanager.model.NetworkTelemetry) : this() {
            this.accountId = x.accountId
            this.address = x.address
            this.awsRegion = x.awsRegion
            this.coreNetworkId = x.coreNetworkId
            this.health = x.health
            this.registeredGatewayArn = x.registeredGatewayArn
            this.resourceArn = x.resourceArn
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        /**
         * The connection health.
         */
        public fun health(block: aws.sdk.kotlin.services.networkmanager.model.ConnectionHealth.Builder.() -> Unit) {
            // Replaces health with a value built from the block alone. The previous health is
            // never read, so anything set on it earlier is discarded.
            this.health = aws.sdk.kotlin.services.networkmanager.model.ConnectionHealth.invoke(block)
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.networkmanager.model.NetworkTelemetry = NetworkTelemetry(this)
    }
}
