/*
 * Converts an UpdateConnection HTTP response into an UpdateConnectionResponse or a thrown
 * exception. deserialize checks the status and sends failures to throwUpdateConnectionError.
 * Otherwise it reads the body and passes it to deserializeUpdateConnectionOperationBody, which
 * fills the builder's connection from the JSON Connection field.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.UpdateConnectionResponse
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

public class UpdateConnectionOperationDeserializer : HttpDeserialize<UpdateConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateConnectionResponse {
        if (!response.status.isSuccess()) throwUpdateConnectionError(context, response)

        val builder = UpdateConnectionResponse.Builder()
        val payload = response.body.readAll()
        // With no payload the builder is built unchanged, so connection stays unset.
        if(payload != null) deserializeUpdateConnectionOperationBody(builder, payload)
        
        return builder.build()
    }
}

internal suspend fun throwUpdateConnectionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Wrapping keeps the bytes already read available to the error deserializers chosen below.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A failure to parse the error body surfaces as a NetworkManagerException with the cause
        // attached and no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Each known code is decoded from the wrapped response by its own deserializer. Any other code
    // yields a plain NetworkManagerException with the parsed message.
    val ex = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the top-level JSON object and stores only its Connection member. The descriptors are
 * rebuilt on each call.
 */
internal fun deserializeUpdateConnectionOperationBody(builder: UpdateConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Connection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex gives the matched descriptor's index, or null at the end of the
            // object. Members not registered in OBJ_DESCRIPTOR are skipped, so unexpected fields
            // do not stop parsing.
            when (findNextFieldIndex()) {
                CONNECTION_DESCRIPTOR.index -> builder.connection = deserializeConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
