package aws.sdk.kotlin.services.networkmanager.model

public class ConnectionHealth private constructor(builder: Builder) {
    public val status: ConnectionStatus? = builder.status
    public val timestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.timestamp
    public val type: ConnectionType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConnectionHealth = Builder().apply(block).build()
    }

    public class Builder {
        public var status: ConnectionStatus? = null
        public var timestamp: aws.smithy.kotlin.runtime.time.Instant? = null
        public var type: ConnectionType? = null

        @PublishedApi
        internal fun build(): ConnectionHealth = ConnectionHealth(this)
    }
}
