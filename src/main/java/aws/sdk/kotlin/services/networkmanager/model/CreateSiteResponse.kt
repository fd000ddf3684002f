/*
 * Carries the Site returned by a create call, fixed from its Builder at build time and null if
 * never set.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class CreateSiteResponse private constructor(builder: Builder) {
    public val site: Site? = builder.site

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateSiteResponse = Builder().apply(block).build()
    }

    public class Builder {
        public var site: Site? = null

        @PublishedApi
        internal fun build(): CreateSiteResponse = CreateSiteResponse(this)
    }
}
