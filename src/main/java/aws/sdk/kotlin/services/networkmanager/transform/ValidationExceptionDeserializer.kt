/*
 * Turns a validation error response into a ValidationException. The class reads the whole body and
 * passes it to the top-level function. That function parses Message, Reason and a Fields array,
 * reading each array element with deserializeValidationExceptionFieldDocument and mapping Reason
 * through ValidationExceptionReason.fromValue. The builder is shared by both steps and built only
 * after parsing finishes.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ValidationException
import aws.sdk.kotlin.services.networkmanager.model.ValidationExceptionField
import aws.sdk.kotlin.services.networkmanager.model.ValidationExceptionReason
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ValidationException {
        val builder = ValidationException.Builder()
        // A null body skips parsing, so the exception carries no message, reason or fields.
        response.body.readAll()?.let { payload ->
            deserializeValidationExceptionError(builder, payload)
        }
        return builder.build()
    }
}

internal fun deserializeValidationExceptionError(builder: ValidationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Fields"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Reason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list reader runs on the outer deserializer, and each element reader
                // continues from its position. Null elements are consumed by deserializeNull and
                // dropped, so [f1, null, f2] yields two fields.
                FIELDS_DESCRIPTOR.index -> builder.fields = deserializer.deserializeList(FIELDS_DESCRIPTOR) {
                    val col0 = mutableListOf<ValidationExceptionField>()
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeValidationExceptionFieldDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // fromValue turns the reason text into the enum type the builder stores.
                REASON_DESCRIPTOR.index -> builder.reason = ValidationExceptionReason.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
