/*
 * Immutable short form of a network resource, with each field nullable and built through the
 * nested Builder: definition, middlebox flag, name tag, ARNs and type.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class NetworkResourceSummary private constructor(builder: Builder) {
    public val definition: String? = builder.definition
    /**
     * A nullable Boolean, so it has three states: true, false and null when unset. Test it with ==
     * true rather than assuming a default.
     */
    public val isMiddlebox: Boolean? = builder.isMiddlebox
    public val nameTag: String? = builder.nameTag
    public val registeredGatewayArn: String? = builder.registeredGatewayArn
    public val resourceArn: String? = builder.resourceArn
    public val resourceType: String? = builder.resourceType

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): NetworkResourceSummary = Builder().apply(block).build()
    }

    public class Builder {
        public var definition: String? = null
        public var isMiddlebox: Boolean? = null
        public var nameTag: String? = null
        public var registeredGatewayArn: String? = null
        public var resourceArn: String? = null
        public var resourceType: String? = null

        @PublishedApi
        internal fun build(): NetworkResourceSummary = NetworkResourceSummary(this)
    }
}
