/*
 * Holds the link returned by a delete. invoke applies a block to a fresh Builder, whose link stays
 * null unless set, and the private constructor reads that value once.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class DeleteLinkResponse private constructor(builder: Builder) {
    public val link: Link? = builder.link

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteLinkResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var link: Link? = null

        @PublishedApi
        internal fun build(): DeleteLinkResponse = DeleteLinkResponse(this)
    }
}
