/*
 * Exception for an exceeded service quota. The message goes to the NetworkManagerException
 * superclass, while resource id, resource type, limit code and service code are kept as nullable
 * fields.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class ServiceQuotaExceededException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public val resourceId: String? = builder.resourceId
    public val resourceType: String? = builder.resourceType
    public val limitCode: String? = builder.limitCode
    public val serviceCode: String? = builder.serviceCode

    public companion object {
        /**
         * Builds the exception in one step from a lambda. For example,
         * ServiceQuotaExceededException { message = "m"; limitCode = "L" } leaves resourceId and
         * the other unset fields null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ServiceQuotaExceededException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var resourceId: String? = null
        public var resourceType: String? = null
        public var limitCode: String? = null
        public var serviceCode: String? = null

        @PublishedApi
        internal fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)
    }
}
