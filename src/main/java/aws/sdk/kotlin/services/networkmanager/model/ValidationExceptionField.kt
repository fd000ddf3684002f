/*
 * Names one invalid input field and the message explaining it. Both strings are optional and are
 * set through the Builder lambda.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ValidationExceptionField private constructor(builder: Builder) {
    public val message: String? = builder.message
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationExceptionField = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): ValidationExceptionField = ValidationExceptionField(this)
    }
}
