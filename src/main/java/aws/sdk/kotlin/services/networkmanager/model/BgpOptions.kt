/*
 * Wraps one optional peer ASN held as a Long; it is set through the Builder block passed to the
 * companion invoke and is null when left unset.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class BgpOptions private constructor(builder: Builder) {
    public val peerAsn: Long? = builder.peerAsn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): BgpOptions = Builder().apply(block).build()
    }

    public class Builder {
        public var peerAsn: Long? = null

        @PublishedApi
        internal fun build(): BgpOptions = BgpOptions(this)
    }
}
