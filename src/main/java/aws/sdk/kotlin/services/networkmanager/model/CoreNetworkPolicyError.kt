/*
 * Groups an error code, message and path for one policy error into a read-only value built through
 * its Builder.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CoreNetworkPolicyError private constructor(builder: Builder) {
    public val errorCode: String? = builder.errorCode
    public val message: String? = builder.message
    public val path: String? = builder.path

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CoreNetworkPolicyError = Builder().apply(block).build()
    }

    public class Builder {
        public var errorCode: String? = null
        public var message: String? = null
        public var path: String? = null

        /**
         * PublishedApi lets public inline code call this internal build; the constructor reads
         * each builder field once.
         */
        @PublishedApi
        internal fun build(): CoreNetworkPolicyError = CoreNetworkPolicyError(this)
    }
}
