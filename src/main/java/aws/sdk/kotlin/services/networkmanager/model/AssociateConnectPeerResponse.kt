/*
 * Wraps the single optional ConnectPeerAssociation result of a Connect peer association in an
 * immutable value. It is built through a Builder the same way as the request types: a lambda fills
 * the Builder and build() hands it to the private constructor.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class AssociateConnectPeerResponse private constructor(builder: Builder) {
    /**
     * Information about the Connect peer association.
     */
    public val connectPeerAssociation: ConnectPeerAssociation? = builder.connectPeerAssociation

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AssociateConnectPeerResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("AssociateConnectPeerResponse(")
        append("connectPeerAssociation=$connectPeerAssociation)")
    }

    override fun hashCode(): kotlin.Int {
        // With one field the hash is just that field's hash, or 0 when it is null.
        var result = connectPeerAssociation?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AssociateConnectPeerResponse

        if (connectPeerAssociation != other.connectPeerAssociation) return false

        return true
    }

    /**
     * Fields the block does not touch keep this response's value.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AssociateConnectPeerResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * Information about the Connect peer association.
         */
        public var connectPeerAssociation: ConnectPeerAssociation? = null

        /**
         * Information about the Connect peer association.
         */
        public fun connectPeerAssociation(block: ConnectPeerAssociation.Builder.() -> kotlin.Unit) {
            // Builds a new ConnectPeerAssociation from the block and replaces whatever value was
            // set before, rather than merging into it.
            this.connectPeerAssociation = ConnectPeerAssociation(block)
        }

        public constructor()

        @PublishedApi
        internal constructor(x: AssociateConnectPeerResponse) : this() {
            this.connectPeerAssociation = x.connectPeerAssociation
        }

        @PublishedApi
        internal fun build(): AssociateConnectPeerResponse = AssociateConnectPeerResponse(this)
    }
}
