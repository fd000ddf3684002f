// Stand-in for the maker's JSON serde runtime, over jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

public class JsonSerialName(public val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

private val factory = JsonFactory()

/**
 * Reads one JSON document. The struct, list and map iterators it hands out are itself, so nested
 * document deserializers called with it read in place from the one token stream.
 */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var peeked = false

    private fun next(): JsonToken? = if (peeked) {
        peeked = false
        parser.currentToken()
    } else {
        parser.nextToken()
    }

    private fun peek(): JsonToken? {
        if (!peeked) {
            parser.nextToken()
            peeked = true
        }
        return parser.currentToken()
    }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token !in tokens) error("expected ${tokens.joinToString()} but found $token")
        return token!!
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = apply {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { expect(JsonToken.START_ARRAY) }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            if (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.END_OBJECT) {
                structs.removeLast()
                return null
            }
            val name = parser.currentName()
            // A member whose value is null counts as absent.
            if (peek() == JsonToken.VALUE_NULL) {
                next()
                continue
            }
            return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: Deserializer.UNKNOWN_FIELD
        }
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun hasNextElement(): Boolean {
        if (peek() != JsonToken.END_ARRAY) return true
        next()
        return false
    }

    override fun hasNextEntry(): Boolean = expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME

    override fun key(): String = parser.currentName()

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    /** A number's text is returned as it stands, which is how epoch-second timestamps arrive. */
    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING, JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}

/** Writes one JSON document; the struct, list and map writers it hands out are itself. */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeNumberField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Long) {
        generator.writeNumberField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeBooleanField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String) {
        generator.writeStringField(key, value)
    }

    override fun listEntry(key: String, listDescriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(key)
        block()
        generator.writeEndArray()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }
}
