/*
 * Holds a connection's health as an immutable status, timestamp and type, filled through a mutable
 * Builder that the companion's invoke creates, configures with the caller's block and turns into
 * an instance. Unlike the plain builder models in this package, it defines value equality, a
 * matching hash and a readable string over all three properties.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ConnectionHealth private constructor(builder: Builder) {
    public val status: ConnectionStatus? = builder.status
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp
    public val type: ConnectionType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectionHealth = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ConnectionHealth(")
        append("status=$status,")
        append("timestamp=$timestamp,")
        append("type=$type)")
    }

    override fun hashCode(): Int {
        // Combines the three hashes as (status*31 + timestamp)*31 + type, with null counting as 0,
        // so an all-null instance hashes to 0; Int overflow wraps silently.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConnectionHealth

        if (status != other.status) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false

        return true
    }

    public class Builder {
        public var status: ConnectionStatus? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var type: ConnectionType? = null

        @PublishedApi
        internal fun build(): ConnectionHealth = ConnectionHealth(this)
    }
}
