/*
 * Exception for rejected input. The message goes to NetworkManagerException, reason classifies the
 * failure, and fields lists the per-field problems, each naming a field and giving its message.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ValidationException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public val reason: ValidationExceptionReason? = builder.reason
    public val fields: List<ValidationExceptionField>? = builder.fields

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var reason: ValidationExceptionReason? = null
        public var fields: List<ValidationExceptionField>? = null

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)
    }
}
