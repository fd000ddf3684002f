// Stand-in for the maker's serde runtime: the format-neutral reading side.
package aws.smithy.kotlin.runtime.serde

/**
 * Reads only strings, Int, Long, Boolean and null, whereas the library's primitive deserializer
 * also reads other number types such as Double.
 */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeBoolean(): Boolean
    public fun deserializeNull(): Nothing?
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /** The next field's descriptor index, [UNKNOWN_FIELD] for a key no descriptor names, null at the end. */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean
        public fun key(): String
        public fun nextHasValue(): Boolean
    }

    public companion object {
        public const val UNKNOWN_FIELD: Int = Int.MIN_VALUE
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
