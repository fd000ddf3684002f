package aws.sdk.kotlin.services.networkmanager.model

public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Tag = Builder().apply(block).build()
    }

    public class Builder {
        public var key: String? = null
        public var value: String? = null

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
