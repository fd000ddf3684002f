// Stand-in for the maker's serde runtime: the format-neutral writing side.
package aws.smithy.kotlin.runtime.serde

public interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/**
 * Writes only strings and nested serializables, whereas the library's primitive serializer also
 * writes numbers, booleans and null.
 */
public interface PrimitiveSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public interface Serializer : PrimitiveSerializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    public fun toByteArray(): ByteArray
}

public interface StructSerializer : PrimitiveSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer : PrimitiveSerializer

public interface MapSerializer : PrimitiveSerializer {
    public fun entry(key: String, value: String)
    public fun listEntry(key: String, listDescriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply {
        block()
        endStruct()
    }
}

public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable {
    val value = this
    return object : SdkSerializable {
        override fun serialize(serializer: Serializer) = serializeFn(serializer, value)
    }
}

public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}
