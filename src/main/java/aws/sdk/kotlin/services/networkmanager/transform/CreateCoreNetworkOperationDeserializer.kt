/*
 * Turns the HTTP response of the create-core-network call into either a CreateCoreNetworkResponse
 * or a thrown exception. The deserializer class checks the status first. A non-success response
 * goes to throwCreateCoreNetworkError, which reads the body once, parses the restJson1 error code
 * and picks a matching exception deserializer. A success body is handed to
 * deserializeCreateCoreNetworkOperationBody, which fills the builder before build() is called.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CreateCoreNetworkResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize

internal class CreateCoreNetworkOperationDeserializer : HttpDeserialize<CreateCoreNetworkResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateCoreNetworkResponse {
        // throwCreateCoreNetworkError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwCreateCoreNetworkError(context, response)
        val builder = CreateCoreNetworkResponse.Builder()
        // When readAll yields null, the builder is left untouched and build() returns a response
        // with coreNetwork unset.
        response.body.readAll()?.let { deserializeCreateCoreNetworkOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateCoreNetworkError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // readAll consumes the body, so the wrapped response carries the same bytes again for the
    // specific exception deserializers and for the metadata step.
    val wrappedResponse = response.withPayload(payload)
    var errorDetails: ErrorDetails? = null

    try {
        // Any failure to parse the error envelope is turned into a generic NetworkManagerException
        // that wraps the cause, and no code-based dispatch happens.
        errorDetails = RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(deserializationException, wrappedResponse, null)
        throw deserializationException
    }

    // errorDetails is non-null here because the try block either assigned it or threw. For
    // example, code "ThrottlingException" selects ThrottlingExceptionDeserializer, and an unlisted
    // code falls back to a plain NetworkManagerException carrying the parsed message.
    val ex = when (errorDetails!!.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "CoreNetworkPolicyException" -> CoreNetworkPolicyExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Every branch of the when reaches this line, so all thrown service errors get the response
    // and error details attached.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateCoreNetworkOperationBody(builder: CreateCoreNetworkResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CORENETWORK_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoreNetwork"))
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(CORENETWORK_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the JSON object, and keys other than
            // CoreNetwork are skipped. Extra fields in the payload therefore do not stop parsing.
            when (findNextFieldIndex()) {
                // If CoreNetwork appears more than once, the last value overwrites the earlier
                // ones.
                CORENETWORK_DESCRIPTOR.index -> builder.coreNetwork = deserializeCoreNetworkDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
