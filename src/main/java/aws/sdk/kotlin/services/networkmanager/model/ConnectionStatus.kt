/*
 * Wraps a connection status string as Up, Down or, for anything else, an SdkUnknown that keeps the
 * raw text in value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ConnectionStatus {
    public abstract val value: kotlin.String

    public data object Up : ConnectionStatus() {
        override val value: kotlin.String = "UP"
    }

    public data object Down : ConnectionStatus() {
        override val value: kotlin.String = "DOWN"
    }

    /**
     * SdkUnknown("UP") built directly is a different value from Up; only fromValue maps the known
     * string to the object.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ConnectionStatus()

    public companion object {
        public fun fromValue(str: kotlin.String): ConnectionStatus = when (str) {
            "UP" -> Up
            "DOWN" -> Down
            else -> SdkUnknown(str)
        }
    }
}
