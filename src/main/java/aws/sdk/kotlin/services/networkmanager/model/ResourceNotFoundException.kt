/*
 * Service exception that adds a context map, a resource id and a resource type, built through a
 * Builder like the model classes.
 */
package aws.sdk.kotlin.services.networkmanager.model

/**
 * Only builder.message is passed to the base class, so the cause is always null, and the other
 * three fields stay on this class.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : NetworkManagerException(builder.message) {
    public val context: Map<String, String>? = builder.context
    public val resourceId: String? = builder.resourceId
    public val resourceType: String? = builder.resourceType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    public class Builder {
        public var message: String? = null
        public var context: Map<String, String>? = null
        public var resourceId: String? = null
        public var resourceType: String? = null

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
