/*
 * Turns an HTTP error response into a CoreNetworkPolicyException. The class implements
 * HttpDeserialize: it reads the whole response body and, if there is one, passes the bytes to a
 * JSON reader. That reader fills the exception's builder in place with a Message string and an
 * Errors list. Each entry of the Errors list is parsed by
 * deserializeCoreNetworkPolicyErrorDocument.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyException
import aws.sdk.kotlin.services.networkmanager.model.CoreNetworkPolicyError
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

internal class CoreNetworkPolicyExceptionDeserializer : HttpDeserialize<CoreNetworkPolicyException> {
    /**
     * The builder is created first and built last, so the exception is returned even when the body
     * yields no fields.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CoreNetworkPolicyException {
        val builder = CoreNetworkPolicyException.Builder()
        // When readAll gives null, parsing is skipped and the exception is built with nothing set.
        response.body.readAll()?.let { payload ->
            deserializeCoreNetworkPolicyExceptionError(builder, payload)
        }
        return builder.build()
    }
}

/**
 * The function returns nothing; its result is the changes it makes to the caller's builder, so it
 * must run before build is called.
 */
internal fun deserializeCoreNetworkPolicyExceptionError(builder: CoreNetworkPolicyException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Errors"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORS_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Errors is read with the same deserializer that the element reader uses, keeping
                // the stream position shared.
                ERRORS_DESCRIPTOR.index -> builder.errors = deserializer.deserializeList(ERRORS_DESCRIPTOR) {
                    val col0 = mutableListOf<CoreNetworkPolicyError>()
                    while (hasNextElement()) {
                        // Null entries in Errors are consumed and dropped.
                        if (nextHasValue()) col0.add(deserializeCoreNetworkPolicyErrorDocument(deserializer)) else deserializeNull()
                    }
                    col0
                }
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
