/*
 * Closed set of six change-set states, each a singleton object holding its wire string, plus
 * SdkUnknown for any other text; fromValue maps a string to its object, and value maps the object
 * back to the string.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ChangeSetState {
    public abstract val value: kotlin.String

    public data object PendingGeneration : ChangeSetState() {
        override val value: kotlin.String = "PENDING_GENERATION"
    }

    public data object FailedGeneration : ChangeSetState() {
        override val value: kotlin.String = "FAILED_GENERATION"
    }

    public data object ReadyToExecute : ChangeSetState() {
        override val value: kotlin.String = "READY_TO_EXECUTE"
    }

    public data object Executing : ChangeSetState() {
        override val value: kotlin.String = "EXECUTING"
    }

    public data object ExecutionSucceeded : ChangeSetState() {
        override val value: kotlin.String = "EXECUTION_SUCCEEDED"
    }

    public data object OutOfDate : ChangeSetState() {
        override val value: kotlin.String = "OUT_OF_DATE"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ChangeSetState()

    public companion object {
        /**
         * Exact, case-sensitive match: "READY_TO_EXECUTE" gives ReadyToExecute, while an unlisted
         * string such as "ARCHIVED" becomes SdkUnknown("ARCHIVED") and keeps its text.
         */
        public fun fromValue(str: kotlin.String): ChangeSetState = when (str) {
            "PENDING_GENERATION" -> PendingGeneration
            "FAILED_GENERATION" -> FailedGeneration
            "READY_TO_EXECUTE" -> ReadyToExecute
            "EXECUTING" -> Executing
            "EXECUTION_SUCCEEDED" -> ExecutionSucceeded
            "OUT_OF_DATE" -> OutOfDate
            else -> SdkUnknown(str)
        }
    }
}
