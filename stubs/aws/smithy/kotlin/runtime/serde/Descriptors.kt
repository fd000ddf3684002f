// Stand-in for the maker's serde runtime: descriptors that name the fields of a document.
package aws.smithy.kotlin.runtime.serde

/**
 * Fewer kinds than the runtime's, which also has Double and Blob.
 */
public enum class SerialKind { String, Integer, Long, Boolean, Timestamp, List, Map, Struct }

/** A format-specific property of a field, such as its JSON name. */
public interface FieldTrait

public class SdkFieldDescriptor(kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /** Position within the object descriptor that registered this field; -1 until registered. */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}
