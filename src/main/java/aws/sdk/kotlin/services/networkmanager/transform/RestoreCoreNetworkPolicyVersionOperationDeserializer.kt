/*
 * Turns the HTTP response of the RestoreCoreNetworkPolicyVersion operation into either a response
 * object or a thrown exception. A non-success status goes straight to the error function, which
 * never returns. Otherwise the body bytes, if any, are parsed as a JSON object whose
 * CoreNetworkPolicy member is read by deserializeCoreNetworkPolicyDocument and stored on the
 * response builder. On the error path the body is read once, an error code is taken from the
 * headers and payload, and that code picks which exception deserializer runs.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.RestoreCoreNetworkPolicyVersionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class RestoreCoreNetworkPolicyVersionOperationDeserializer : HttpDeserialize<RestoreCoreNetworkPolicyVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RestoreCoreNetworkPolicyVersionResponse {
        // Because throwRestoreCoreNetworkPolicyVersionError returns Nothing, the code below runs
        // only for success statuses.
        if (!response.status.isSuccess()) throwRestoreCoreNetworkPolicyVersionError(context, response)

        val builder = RestoreCoreNetworkPolicyVersionResponse.Builder()

        response.body.readAll()?.let { payload ->
            deserializeRestoreCoreNetworkPolicyVersionOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwRestoreCoreNetworkPolicyVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read here a single time, and the wrapped response built from those bytes, not
    // the original, is what every error deserializer and the metadata call receive.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope can't be parsed, a generic NetworkManagerException is thrown with
        // the parse failure as its cause, and its metadata is attached with no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Known codes map to their modeled exception types; any other code falls back to a generic
    // NetworkManagerException holding only the parsed message.
    val ex = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, whichever branch produced it, and before
    // it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeRestoreCoreNetworkPolicyVersionOperationBody(builder: RestoreCoreNetworkPolicyVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CORENETWORKPOLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoreNetworkPolicy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORENETWORKPOLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested policy reader is handed the same deserializer instance that the outer
                // struct read is using.
                CORENETWORKPOLICY_DESCRIPTOR.index -> builder.coreNetworkPolicy = deserializeCoreNetworkPolicyDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
