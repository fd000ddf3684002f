/*
 * Holds a connection between a device and a connected device, with optional link IDs, ARN, ID,
 * creation time, description, global network, state and tags. The companion invoke fills a
 * Builder, and the private constructor copies each of the eleven vars into a val, leaving unset
 * ones null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Connection private constructor(builder: Builder) {
    public val connectedDeviceId: String? = builder.connectedDeviceId
    public val connectedLinkId: String? = builder.connectedLinkId
    public val connectionArn: String? = builder.connectionArn
    public val connectionId: String? = builder.connectionId
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant? = builder.createdAt
    public val description: String? = builder.description
    public val deviceId: String? = builder.deviceId
    public val globalNetworkId: String? = builder.globalNetworkId
    public val linkId: String? = builder.linkId
    public val state: ConnectionState? = builder.state
    /**
     * Keeps the List reference that was set on the builder; an empty list and null stay distinct.
     */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Connection = Builder().apply(block).build()
    }

    public class Builder {
        public var connectedDeviceId: String? = null
        public var connectedLinkId: String? = null
        public var connectionArn: String? = null
        public var connectionId: String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: String? = null
        public var deviceId: String? = null
        public var globalNetworkId: String? = null
        public var linkId: String? = null
        public var state: ConnectionState? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): Connection = Connection(this)
    }
}
