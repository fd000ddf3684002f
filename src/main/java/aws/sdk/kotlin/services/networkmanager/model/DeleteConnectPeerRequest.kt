/*
 * Carries the one identifier for a delete-Connect-peer call as an immutable, nullable value.
 * Instances come only from a Builder, either new through the companion invoke or pre-filled from
 * an existing request by copy. Because build performs no check, it can produce a request whose
 * connectPeerId is null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteConnectPeerRequest private constructor(builder: Builder) {
    /**
     * The ID of the Connect peer.
     */
    public val connectPeerId: kotlin.String? = builder.connectPeerId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteConnectPeerRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DeleteConnectPeerRequest(")
        append("connectPeerId=$connectPeerId")
        append(")")
    }

    override fun hashCode(): Int = connectPeerId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteConnectPeerRequest

        if (connectPeerId != other.connectPeerId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteConnectPeerRequest = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The ID of the Connect peer.
         */
        public var connectPeerId: kotlin.String? = null

        public constructor()
        // @PublishedApi lets the public inline copy call this internal constructor from callers'
        // code. It copies connectPeerId before the copy block runs, so the block only overrides
        // what it sets.
        @PublishedApi
        internal constructor(x: DeleteConnectPeerRequest) : this() {
            this.connectPeerId = x.connectPeerId
        }

        @PublishedApi
        internal fun build(): DeleteConnectPeerRequest = DeleteConnectPeerRequest(this)
    }
}
