/*
 * Names a policy alias as Live or Latest, with SdkUnknown holding any other string so unlisted
 * values still parse.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class CoreNetworkPolicyAlias {
    public abstract val value: kotlin.String

    public data object Live : CoreNetworkPolicyAlias() {
        override val value: kotlin.String = "LIVE"
    }

    public data object Latest : CoreNetworkPolicyAlias() {
        override val value: kotlin.String = "LATEST"
    }

    /**
     * As a data class, two SdkUnknown values are equal when their strings match.
     */
    public data class SdkUnknown(override val value: kotlin.String) : CoreNetworkPolicyAlias()

    public companion object {
        public fun fromValue(str: kotlin.String): CoreNetworkPolicyAlias = when (str) {
            "LIVE" -> Live
            "LATEST" -> Latest
            else -> SdkUnknown(str)
        }
    }
}
