/*
 * Turns an HTTP response for the customer gateway associations query into either a response object
 * or a thrown exception. A successful status sends the body bytes through a JSON walk that fills a
 * response builder; any other status goes to the error function, which reads the body, finds an
 * error code, and picks a matching exception deserializer. Error metadata from the response is
 * attached before any exception leaves the error function.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.CustomerGatewayAssociation
import aws.sdk.kotlin.services.networkmanager.model.GetCustomerGatewayAssociationsResponse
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

internal class GetCustomerGatewayAssociationsOperationDeserializer : HttpDeserialize<GetCustomerGatewayAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetCustomerGatewayAssociationsResponse {
        // The error function's return type is Nothing, so for a non-success status it always
        // throws and the builder code below never runs.
        if (!response.status.isSuccess()) throwGetCustomerGatewayAssociationsError(context, response)
        val builder = GetCustomerGatewayAssociationsResponse.Builder()
        // When readAll yields null, the body step is skipped and build() returns a response with
        // no fields set.
        response.body.readAll()?.let { deserializeGetCustomerGatewayAssociationsOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetCustomerGatewayAssociationsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val responseBody = response.body.readAll()
    // The body has already been read, so the bytes are passed along with the response for the
    // per-error deserializers to parse.
    val wrappedResponse = response.withPayload(responseBody)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, responseBody)
    } catch (ex: Exception) {
        // If the body cannot be parsed as a restJson1 error, a generic service exception wrapping
        // the cause is thrown with null error details.
        val exceptionToThrow = NetworkManagerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exceptionToThrow, wrappedResponse, null)
        throw exceptionToThrow
    }
    // Six known codes map to their own deserializers; any other code, including a missing one,
    // becomes a generic exception carrying only the parsed message.
    val exception = when (errorDetails.code) {
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // Metadata goes onto whichever exception was chosen, known or generic.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Only two top-level JSON members are read; the builder is changed in place and nothing is
 * returned.
 */
internal fun deserializeGetCustomerGatewayAssociationsOperationBody(builder: GetCustomerGatewayAssociationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val OBJ_DESCRIPTOR_s0 = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CustomerGatewayAssociations"))
    val OBJ_DESCRIPTOR_s1 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OBJ_DESCRIPTOR_s0)
        field(OBJ_DESCRIPTOR_s1)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read in whatever order they appear until the object ends; unrecognised
        // members are skipped rather than failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                OBJ_DESCRIPTOR_s0.index -> builder.customerGatewayAssociations =
                    deserializer.deserializeList(OBJ_DESCRIPTOR_s0) {
                        val col0 = ArrayList<CustomerGatewayAssociation>()
                        while (hasNextElement()) {
                            // Null entries are not kept, so a JSON array [a, null, b] yields a
                            // list of two associations.
                            if (nextHasValue()) {
                                val el0 = deserializeCustomerGatewayAssociationDocument(deserializer)
                                col0.add(el0)
                                continue
                            }
                            // null entries are consumed and dropped
                            deserializeNull()
                        }
                        col0
                    }

                // The pagination token is copied as-is for the caller to send back on the next
                // request.
                OBJ_DESCRIPTOR_s1.index -> builder.nextToken = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return
}
