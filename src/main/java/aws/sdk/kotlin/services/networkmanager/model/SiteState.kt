/*
 * Models a site's lifecycle state as four singletons (PENDING, AVAILABLE, DELETING, UPDATING) plus
 * SdkUnknown for any other string. Unknown states from the service are therefore kept rather than
 * rejected.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class SiteState {
    public abstract val value: kotlin.String

    public data object Pending : SiteState() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Available : SiteState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Deleting : SiteState() {
        override val value: kotlin.String = "DELETING"
    }

    public data object Updating : SiteState() {
        override val value: kotlin.String = "UPDATING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : SiteState()

    public companion object {
        /**
         * For example, fromValue("AVAILABLE") returns the Available object, while
         * fromValue("FAILED") returns SdkUnknown("FAILED").
         */
        public fun fromValue(str: kotlin.String): SiteState = when (str) {
            "PENDING" -> Pending
            "AVAILABLE" -> Available
            "DELETING" -> Deleting
            "UPDATING" -> Updating
            else -> SdkUnknown(str)
        }
    }
}
