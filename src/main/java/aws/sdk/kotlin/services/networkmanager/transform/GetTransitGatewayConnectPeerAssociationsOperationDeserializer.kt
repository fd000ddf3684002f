/*
 * Turns a GetTransitGatewayConnectPeerAssociations HTTP response into either a response object or
 * a thrown exception. On success, the JSON body is read into a builder field by field. On failure,
 * an error function reads the error code and picks the matching exception deserializer. The body
 * is read once in each path, so the error path rewraps the response with those bytes for later
 * readers.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetTransitGatewayConnectPeerAssociationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.TransitGatewayConnectPeerAssociation
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetTransitGatewayConnectPeerAssociationsOperationDeserializer : HttpDeserialize<GetTransitGatewayConnectPeerAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetTransitGatewayConnectPeerAssociationsResponse {
        // The error function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetTransitGatewayConnectPeerAssociationsError(context, response)

        val builder = GetTransitGatewayConnectPeerAssociationsResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder is built empty and every field stays null.
        if (payload != null) {
            deserializeGetTransitGatewayConnectPeerAssociationsOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetTransitGatewayConnectPeerAssociationsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has just been consumed, so the exception deserializers below get a response that
    // still carries the bytes already read.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself can't be parsed, a generic exception keeps the parse failure as
        // its cause, and metadata is set without error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Unrecognised codes fall back to a generic exception that carries only the service's message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }

    // Metadata is attached in every branch, specific or generic, before the exception is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetTransitGatewayConnectPeerAssociationsOperationBody(builder: GetTransitGatewayConnectPeerAssociationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val TRANSITGATEWAYCONNECTPEERASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TransitGatewayConnectPeerAssociations"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TRANSITGATEWAYCONNECTPEERASSOCIATIONS_DESCRIPTOR)
    }
    // findNextFieldIndex yields a descriptor's index for a known key and null at the end of the
    // object. Keys that aren't listed are skipped, so extra fields in the body don't make parsing
    // fail.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                TRANSITGATEWAYCONNECTPEERASSOCIATIONS_DESCRIPTOR.index -> builder.transitGatewayConnectPeerAssociations =
                    deserializer.deserializeList(TRANSITGATEWAYCONNECTPEERASSOCIATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<TransitGatewayConnectPeerAssociation>()
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped, so the array [a, null,
                            // b] yields a list of two.
                            if (nextHasValue()) {
                                col0.add(deserializeTransitGatewayConnectPeerAssociationDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
