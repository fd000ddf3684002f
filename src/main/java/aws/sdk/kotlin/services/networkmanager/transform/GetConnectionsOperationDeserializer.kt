/*
 * Turns the HTTP response of the GetConnections call into a GetConnectionsResponse holding a list
 * of Connection values and a NextToken string, or throws a typed exception for a non-success
 * status. The success path reads the body once and streams it through a JSON struct reader. The
 * error path parses a restJson1 error, maps its code to one of five exception readers and attaches
 * metadata from the wrapped response before throwing. Both helpers are internal, so other code in
 * the module can call them.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.Connection
import aws.sdk.kotlin.services.networkmanager.model.GetConnectionsResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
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

class GetConnectionsOperationDeserializer : HttpDeserialize<GetConnectionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetConnectionsResponse {
        if (!response.status.isSuccess()) throwGetConnectionsError(context, response)

        val builder = GetConnectionsResponse.Builder()
        // A null result from readAll leaves both fields unset on the built response.
        response.body.readAll()?.let { deserializeGetConnectionsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetConnectionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The original body has been consumed into payload, so the typed readers below are given this
    // rebuilt response instead.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure becomes a generic NetworkManagerException with the cause attached and
        // null error details in the metadata.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Any code not matched here, including a missing one, yields a plain NetworkManagerException
    // built from the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetConnectionsOperationBody(builder: GetConnectionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Connections"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Each array element is read as a Connection document; JSON null elements are
                // consumed by deserializeNull and dropped, so [a, null, b] yields a list of two.
                CONNECTIONS_DESCRIPTOR.index -> builder.connections =
                    deserializer.deserializeList(CONNECTIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<Connection>()
                        while (hasNextElement()) {
                            if (nextHasValue()) col0.add(deserializeConnectionDocument(deserializer)) else deserializeNull()
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object, and unrecognised keys are skipped so
                // the reader stays in step with the JSON.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
