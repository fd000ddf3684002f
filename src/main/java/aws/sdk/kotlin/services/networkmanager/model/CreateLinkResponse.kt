/*
 * Wraps the Link returned by a create call in a read-only value built through a one-field Builder;
 * unset means null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateLinkResponse private constructor(builder: Builder) {
    public val link: Link? = builder.link

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateLinkResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var link: Link? = null

        @PublishedApi
        internal fun build(): CreateLinkResponse = CreateLinkResponse(this)
    }
}
