/*
 * Turns a ListConnectPeers HTTP response into a ListConnectPeersResponse or a thrown exception. A
 * non-success status goes to throwListConnectPeersError, which never returns, so the body parser
 * runs only on success. On the error path the body is read once and reattached with withPayload,
 * then the restJson1 error code picks an exception deserializer. On success the body bytes go to
 * deserializeListConnectPeersOperationBody, which fills the builder before build is called.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.ListConnectPeersResponse
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal class ListConnectPeersOperationDeserializer : HttpDeserialize<ListConnectPeersResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListConnectPeersResponse {
        if (!response.status.isSuccess()) throwListConnectPeersError(context, response)
        val builder = ListConnectPeersResponse.Builder()
        // If readAll yields null, no fields are set and build runs on an empty builder.
        response.body.readAll()?.let { deserializeListConnectPeersOperationBody(builder, it) }
        return builder.build()
    }
}

/**
 * Always throws. Reading the body consumes it, so wrappedResponse carries the same bytes to the
 * exception deserializer and the metadata.
 */
internal suspend fun throwListConnectPeersError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // If the error envelope itself cannot be parsed, the parse failure becomes the cause, and
        // metadata is set without error details.
        val e = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse)
        throw e
    }

    // A missing code becomes "Unknown". That matches no branch, so it falls to the generic
    // NetworkManagerException.
    val errorCode = errorDetails.code ?: "Unknown"
    val deserializer = when (errorCode) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        else -> null
    }
    when (deserializer) {
        null -> {
            val e = NetworkManagerException(errorDetails.message)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        else -> {
            // A known code gets its typed exception from the wrapped response, and error details
            // are then attached as on the generic path.
            val e = deserializer.deserialize(context, wrappedResponse)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }
}

/**
 * Parses the JSON body into the ConnectPeers and NextToken fields of the builder, building the
 * descriptors anew on each call.
 */
internal fun deserializeListConnectPeersOperationBody(builder: ListConnectPeersResponse.Builder, payload: ByteArray) {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)
    
    val CONNECTPEERS_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("ConnectPeers"))
    val NEXTTOKEN_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("NextToken"))
    
    val OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(CONNECTPEERS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex yields null once the object ends, which is the only exit. Keys it
            // cannot match reach else and are skipped.
            when(findNextFieldIndex()) {
                CONNECTPEERS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.networkmanager.model.ConnectPeerSummary>()
                    deserializer.deserializeList(CONNECTPEERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeConnectPeerSummaryDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            // JSON null elements are consumed and dropped, so [a, null, b] yields
                            // a list of two.
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // This is set even for an empty array, which gives an empty list rather than
                    // leaving connectPeers unset.
                    builder.connectPeers = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                
                null -> break@loop // no more fields
                else -> skipValue()
            }
        }
    }
    
    
}
