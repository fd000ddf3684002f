/*
 * Turns a GetNetworkRoutes HTTP response into either a filled response object or a thrown
 * exception. On a success status, the class reads the whole body and passes the bytes to the body
 * function, which walks the top-level JSON object and sets matching builder fields. On any other
 * status, the error function reads the body, parses the restJson1 error code and maps it to a
 * typed exception. It attaches error metadata to that exception and throws it.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkRoutesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.RouteTableType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal class GetNetworkRoutesOperationDeserializer : HttpDeserialize<GetNetworkRoutesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetNetworkRoutesResponse {
        // The error function returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwGetNetworkRoutesError(context, response)
        val builder = GetNetworkRoutesResponse.Builder()
        // When readAll yields null, the body function is skipped and the response is built with no
        // fields set.
        response.body.readAll()?.let { deserializeGetNetworkRoutesOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetNetworkRoutesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed here, so the specific exception deserializers and the
    // metadata calls get a response wrapped around the bytes just read.
    val wrappedResponse: HttpResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a restJson1 error still surfaces as the service's base
        // exception, with the parse failure as its cause and no error details.
        val e = NetworkManagerException(message = "Failed to parse response as 'restJson1' error", cause = ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Any code not listed, including a missing one, falls to the base exception carrying only the
    // parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata is set on every mapped exception, typed or base, before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetNetworkRoutesOperationBody(builder: GetNetworkRoutesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are rebuilt on every call; their indexes are what the field loop below
    // compares against.
    val CORE_NETWORK_SEGMENT_EDGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CoreNetworkSegmentEdge"))
    val NETWORK_ROUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NetworkRoutes"))
    val ROUTE_TABLE_ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RouteTableArn"))
    val ROUTE_TABLE_TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("RouteTableTimestamp"))
    val ROUTE_TABLE_TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RouteTableType"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CORE_NETWORK_SEGMENT_EDGE_DESCRIPTOR)
        field(NETWORK_ROUTES_DESCRIPTOR)
        field(ROUTE_TABLE_ARN_DESCRIPTOR)
        field(ROUTE_TABLE_TIMESTAMP_DESCRIPTOR)
        field(ROUTE_TABLE_TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // A null index means the object has ended, and the else branch skips keys not among
            // the five descriptors.
            when (findNextFieldIndex()) {
                CORE_NETWORK_SEGMENT_EDGE_DESCRIPTOR.index -> builder.coreNetworkSegmentEdge = deserializeCoreNetworkSegmentEdgeIdentifierDocument(deserializer)
                NETWORK_ROUTES_DESCRIPTOR.index -> builder.networkRoutes = buildList {
                            deserializer.deserializeList(NETWORK_ROUTES_DESCRIPTOR) {
                                while (hasNextElement()) {
                                    // Null list entries are consumed but not added, so [a, null,
                                    // b] yields a two-element list.
                                    if (nextHasValue()) {
                                        val _el0 = deserializeNetworkRouteDocument(deserializer)
                                        add(_el0)
                                    } else deserializeNull()
                                }
                            }
                        }
                ROUTE_TABLE_ARN_DESCRIPTOR.index -> builder.routeTableArn = deserializeString()
                // The timestamp arrives as a string and is read as epoch seconds; an absent value
                // leaves the field null.
                ROUTE_TABLE_TIMESTAMP_DESCRIPTOR.index -> builder.routeTableTimestamp = deserializeString()?.let { Instant.fromEpochSeconds(it) }
                // The raw string is converted through RouteTableType.fromValue, and a null value
                // leaves the field unset.
                ROUTE_TABLE_TYPE_DESCRIPTOR.index -> builder.routeTableType = deserializeString()?.let { RouteTableType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
