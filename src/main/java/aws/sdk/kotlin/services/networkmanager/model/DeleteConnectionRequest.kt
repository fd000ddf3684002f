/*
 * Carries the two identifiers for a delete-connection call, a connection ID and a global network
 * ID, as immutable, nullable strings. Each instance comes from a Builder, either new through the
 * companion invoke or pre-filled by copy, and build validates neither field. Equality and hashing
 * both use the two fields together.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteConnectionRequest private constructor(builder: Builder) {
    /**
     * The ID of the connection.
     */
    public val connectionId: kotlin.String? = builder.connectionId

    /**
     * The ID of the global network.
     */
    public val globalNetworkId: kotlin.String? = builder.globalNetworkId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteConnectionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteConnectionRequest(")
        append("connectionId=$connectionId,")
        append("globalNetworkId=$globalNetworkId")
        append(")")
    }

    /**
     * Combines the two fields as 31 * h(connectionId) + h(globalNetworkId), with null counted as
     * 0. For example, a null connectionId with globalNetworkId "a" gives 31 * 0 + 97 = 97.
     * Swapping the two values generally changes the hash.
     */
    override fun hashCode(): Int {
        var result = connectionId?.hashCode() ?: 0
        result = 31 * result + (globalNetworkId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteConnectionRequest

        // The fields are compared one at a time, and the first mismatch returns false.
        if (connectionId != other.connectionId) return false
        if (globalNetworkId != other.globalNetworkId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteConnectionRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the connection.
         */
        public var connectionId: kotlin.String? = null

        /**
         * The ID of the global network.
         */
        public var globalNetworkId: kotlin.String? = null

        public constructor()
        @PublishedApi
        internal constructor(x: DeleteConnectionRequest) : this() {
            // Both fields are copied, so a copy block that sets only one of them keeps the other
            // from the source.
            this.connectionId = x.connectionId
            this.globalNetworkId = x.globalNetworkId
        }

        @PublishedApi
        internal fun build(): DeleteConnectionRequest = DeleteConnectionRequest(this)
    }
}
