/*
 * Closed set of attachment states, each a singleton object that carries its wire string in value,
 * plus SdkUnknown for any string outside the set. fromValue maps text to an object, and reading
 * value back gives the same text, so an unrecognized state still round-trips.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class AttachmentState {
    public abstract val value: kotlin.String

    public data object Rejected : AttachmentState() {
        override val value: kotlin.String = "REJECTED"
    }

    public data object PendingAttachmentAcceptance : AttachmentState() {
        override val value: kotlin.String = "PENDING_ATTACHMENT_ACCEPTANCE"
    }

    public data object Creating : AttachmentState() {
        override val value: kotlin.String = "CREATING"
    }

    public data object Failed : AttachmentState() {
        override val value: kotlin.String = "FAILED"
    }

    public data object Available : AttachmentState() {
        override val value: kotlin.String = "AVAILABLE"
    }

    public data object Updating : AttachmentState() {
        override val value: kotlin.String = "UPDATING"
    }

    public data object PendingNetworkUpdate : AttachmentState() {
        override val value: kotlin.String = "PENDING_NETWORK_UPDATE"
    }

    public data object PendingTagAcceptance : AttachmentState() {
        override val value: kotlin.String = "PENDING_TAG_ACCEPTANCE"
    }

    public data object Deleting : AttachmentState() {
        override val value: kotlin.String = "DELETING"
    }

    /**
     * Because this is a data class, two SdkUnknown instances with the same text are equal and hash
     * alike.
     */
    public data class SdkUnknown(override val value: kotlin.String) : AttachmentState()

    public companion object {
        /**
         * Matches the string exactly and case-sensitively: fromValue("AVAILABLE") returns
         * Available, while "available" falls through to SdkUnknown("available").
         */
        public fun fromValue(str: kotlin.String): AttachmentState = when (str) {
            "REJECTED" -> Rejected
            "PENDING_ATTACHMENT_ACCEPTANCE" -> PendingAttachmentAcceptance
            "CREATING" -> Creating
            "FAILED" -> Failed
            "AVAILABLE" -> Available
            "UPDATING" -> Updating
            "PENDING_NETWORK_UPDATE" -> PendingNetworkUpdate
            "PENDING_TAG_ACCEPTANCE" -> PendingTagAcceptance
            "DELETING" -> Deleting
            else -> SdkUnknown(str)
        }
    }
}
