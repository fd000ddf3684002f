/*
 * Tunnel protocol value with a single known member, GRE. fromValue returns Gre for "GRE" and
 * SdkUnknown wrapping the input for anything else.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class TunnelProtocol {
    public abstract val value: kotlin.String

    public data object Gre : TunnelProtocol() {
        override val value: kotlin.String = "GRE"
    }

    public data class SdkUnknown(override val value: kotlin.String) : TunnelProtocol()

    public companion object {
        public fun fromValue(str: kotlin.String): TunnelProtocol = when (str) {
            "GRE" -> Gre
            else -> SdkUnknown(str)
        }
    }
}
