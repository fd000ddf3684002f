/*
 * Turns the HTTP response of the get-connect-peer-associations call into a
 * GetConnectPeerAssociationsResponse or a thrown NetworkManagerException. A non-success status
 * goes to throwGetConnectPeerAssociationsError, which returns Nothing and so always ends in a
 * throw. A success status reads the body once and, if it is present, passes the bytes to
 * deserializeGetConnectPeerAssociationsOperationBody. That function walks the top-level JSON
 * object and fills both a list of associations and the NextToken string on a shared builder.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetConnectPeerAssociationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.ConnectPeerAssociation
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetConnectPeerAssociationsOperationDeserializer : HttpDeserialize<GetConnectPeerAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetConnectPeerAssociationsResponse {
        if (!response.status.isSuccess()) throwGetConnectPeerAssociationsError(context, response)

        val builder = GetConnectPeerAssociationsResponse.Builder()
        val payload = response.body.readAll()
        // A null body skips parsing, leaving both fields unset in the built response.
        if (payload != null) deserializeGetConnectPeerAssociationsOperationBody(builder, payload)
        return builder.build()
    }
}

internal suspend fun throwGetConnectPeerAssociationsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the per-code deserializers receive the wrapped response
    // carrying the payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An error body that cannot be parsed still becomes a NetworkManagerException, keeping the
        // parse failure as its cause, with metadata set before the throw.
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }
    // Six known codes map to dedicated exception deserializers; any other code falls back to a
    // generic NetworkManagerException built from the parsed message. Metadata from errorDetails is
    // attached to whichever exception is chosen.
    val e: NetworkManagerException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetConnectPeerAssociationsOperationBody(builder: GetConnectPeerAssociationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONNECTPEERASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ConnectPeerAssociations"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTPEERASSOCIATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Fields may arrive in any order. The loop ends when findNextFieldIndex returns null, and keys
    // that match neither descriptor are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONNECTPEERASSOCIATIONS_DESCRIPTOR.index -> builder.connectPeerAssociations =
                    deserializer.deserializeList(CONNECTPEERASSOCIATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ConnectPeerAssociation>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeConnectPeerAssociationDocument(deserializer) } else { deserializeNull(); continue }
                            // Only non-null elements reach this line, so a JSON array of [a, null,
                            // b] yields a two-element list.
                            col0.add(el0)
                        }
                        col0
                    }
                // NextToken is read as a plain string and assigned directly, so a repeated key
                // overwrites the earlier value.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
