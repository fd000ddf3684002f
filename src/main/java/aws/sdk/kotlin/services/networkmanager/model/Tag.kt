/*
 * Key/value tag with value-based equality. equals and hashCode compare both nullable strings and
 * toString prints them, so two tags built with the same key and value behave as interchangeable in
 * sets and maps.
 */
package aws.sdk.kotlin.services.networkmanager.model

public class Tag private constructor(builder: Builder) {
    public val key: String? = builder.key
    public val value: String? = builder.value

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Tag = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Tag(")
        append("key=$key,")
        append("value=$value)")
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. For example, key=null and value=null gives 31*0+0 = 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Tag

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    public class Builder {
        public var key: String? = null
        public var value: String? = null

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
