/*
 * Turns a DeleteDevice HTTP response into either a DeleteDeviceResponse or a thrown exception. A
 * success status leads to the body being read and parsed, field by field, into a builder. Any
 * other status goes to throwDeleteDeviceError, which returns Nothing and so ends the call by
 * throwing. The error path reads the body once, then passes a response rebuilt around those bytes
 * to the exception deserializer chosen for the error code.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.DeleteDeviceResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DeleteDeviceOperationDeserializer : HttpDeserialize<DeleteDeviceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteDeviceResponse {
        // throwDeleteDeviceError never returns, so the lines below run only for a success status.
        if (!response.status.isSuccess()) throwDeleteDeviceError(context, response)
        val builder = DeleteDeviceResponse.Builder()
        // When the body is null, parsing is skipped and the built response has device left unset.
        response.body.readAll()?.let { deserializeDeleteDeviceOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDeleteDeviceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body stream, so later readers get a response that carries the saved
    // bytes instead.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // A body that fails to parse still becomes a NetworkManagerException, with the original
        // exception as its cause and metadata set without error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The error code picks a typed exception; an unlisted code such as "SomeNewError" falls back
    // to a plain NetworkManagerException holding the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Attaches the response and the parsed error details to whichever exception was chosen above.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteDeviceOperationBody(builder: DeleteDeviceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and the index compared below comes from
    // registering the field in OBJ_DESCRIPTOR.
    val DEVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Device"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // read fields until the struct ends, skipping any that are not known
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader shares this deserializer, so it consumes the Device object at
                // the current position.
                DEVICE_DESCRIPTOR.index -> builder.device = deserializeDeviceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
