/*
 * Turns a ResourceNotFoundException error response into the exception object. The HttpDeserialize
 * class reads the whole body and, when there is one, hands the bytes to the top-level function.
 * That function fills the builder from a JSON object with Context, Message, ResourceId and
 * ResourceType members, and the class then builds the exception.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()

        // A null body skips parsing, so the exception is built with no fields taken from the
        // payload.
        response.body.readAll()?.let { payload ->
            deserializeResourceNotFoundExceptionError(builder, payload)
        }

        return builder.build()
    }
}

internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Context is declared as a map kind so its value is read entry by entry rather than as a
    // single string.
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Context"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTEXT_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTEXT_DESCRIPTOR.index -> {
                    // Context gets a fresh map each time it is read; with
                    // {"Context":{"a":"x","b":null}} the map ends up holding only a=x, and an
                    // empty object still assigns an empty map.
                    val col0 = mutableMapOf<String, String>()
                    deserializer.deserializeMap(CONTEXT_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key0 = key()
                            // nextHasValue tells an explicit JSON null apart from a string; the
                            // null still has to be consumed with deserializeNull before the next
                            // key can be read.
                            val value0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                null
                            }
                            // null entries are skipped
                            if (value0 != null) col0[key0] = value0
                        }
                    }
                    builder.context = col0
                }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                // Reaching the end of the object ends the loop, while members not described above
                // are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
