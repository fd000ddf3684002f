/*
 * Turns a connection type string into Bgp, Ipsec or an SdkUnknown carrying the unmatched text, and
 * gives it back through value.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ConnectionType {
    public abstract val value: kotlin.String

    public data object Bgp : ConnectionType() {
        override val value: kotlin.String = "BGP"
    }

    public data object Ipsec : ConnectionType() {
        override val value: kotlin.String = "IPSEC"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ConnectionType()

    public companion object {
        /**
         * For example "IPSEC" gives Ipsec, while "IPsec" gives SdkUnknown("IPsec").
         */
        public fun fromValue(str: kotlin.String): ConnectionType = when (str) {
            "BGP" -> Bgp
            "IPSEC" -> Ipsec
            else -> SdkUnknown(str)
        }
    }
}
