/*
 * Holds the Connection returned by an update. It is built through the companion invoke lambda, and
 * connection is null if never assigned.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class UpdateConnectionResponse private constructor(builder: Builder) {
    public val connection: Connection? = builder.connection

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateConnectionResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var connection: Connection? = null

        @PublishedApi
        internal fun build(): UpdateConnectionResponse = UpdateConnectionResponse(this)
    }
}
