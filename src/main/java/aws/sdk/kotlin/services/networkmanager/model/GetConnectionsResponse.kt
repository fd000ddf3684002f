/*
 * Holds one page of connections and its nextToken. invoke configures a fresh Builder and build
 * snapshots both values, each null when the block leaves it unset.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class GetConnectionsResponse private constructor(builder: Builder) {
    public val connections: List<Connection>? = builder.connections
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConnectionsResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connections: List<Connection>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal fun build(): GetConnectionsResponse = GetConnectionsResponse(this)
    }
}
