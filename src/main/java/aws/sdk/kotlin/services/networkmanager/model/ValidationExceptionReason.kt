/*
 * Validation failure reasons as four singletons with mixed-case wire strings: CannotParse,
 * FieldValidationFailed, Other and UnknownOperation. These differ from the upper-case values in
 * the sibling types. fromValue wraps any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.networkmanager.model

public sealed class ValidationExceptionReason {
    public abstract val value: kotlin.String

    public data object CannotParse : ValidationExceptionReason() {
        override val value: kotlin.String = "CannotParse"
    }

    public data object FieldValidationFailed : ValidationExceptionReason() {
        override val value: kotlin.String = "FieldValidationFailed"
    }

    public data object Other : ValidationExceptionReason() {
        override val value: kotlin.String = "Other"
    }

    public data object UnknownOperation : ValidationExceptionReason() {
        override val value: kotlin.String = "UnknownOperation"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ValidationExceptionReason()

    public companion object {
        /**
         * Matching is case-sensitive, so fromValue("CANNOTPARSE") gives SdkUnknown("CANNOTPARSE")
         * rather than CannotParse.
         */
        public fun fromValue(str: kotlin.String): ValidationExceptionReason = when (str) {
            "CannotParse" -> CannotParse
            "FieldValidationFailed" -> FieldValidationFailed
            "Other" -> Other
            "UnknownOperation" -> UnknownOperation
            else -> SdkUnknown(str)
        }
    }
}
