/*
 * Wraps the Connect peer returned by a delete call in one immutable, nullable field. Each instance
 * is made by a Builder, either new through the companion invoke or seeded from an existing
 * response by copy, and build freezes the Builder's current value. The Builder can also take a
 * nested block that builds the ConnectPeer in place.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteConnectPeerResponse private constructor(builder: Builder) {
    /**
     * Information about the Connect peer.
     */
    public val connectPeer: aws.sdk.kotlin.services.networkmanager.model.ConnectPeer? = builder.connectPeer

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteConnectPeerResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteConnectPeerResponse(")
        append("connectPeer=$connectPeer")
        append(")")
    }

    /**
     * A null connectPeer hashes to 0 through Kotlin's nullable hashCode extension, matching
     * equals, which counts two nulls as equal.
     */
    override fun hashCode(): Int = connectPeer.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteConnectPeerResponse

        if (connectPeer != other.connectPeer) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteConnectPeerResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Information about the Connect peer.
         */
        public var connectPeer: aws.sdk.kotlin.services.networkmanager.model.ConnectPeer? = null

        public constructor()
        @PublishedApi
        internal constructor(x: DeleteConnectPeerResponse) : this() {
            this.connectPeer = x.connectPeer
        }

        @PublishedApi
        internal fun build(): DeleteConnectPeerResponse = DeleteConnectPeerResponse(this)

        // Assigns whatever ConnectPeer.invoke returns for the block and replaces any value already
        // set, including one copied in by copy.
        public inline fun connectPeer(block: aws.sdk.kotlin.services.networkmanager.model.ConnectPeer.Builder.() -> Unit) {
            this.connectPeer = aws.sdk.kotlin.services.networkmanager.model.ConnectPeer.invoke(block)
        }
    }
}
