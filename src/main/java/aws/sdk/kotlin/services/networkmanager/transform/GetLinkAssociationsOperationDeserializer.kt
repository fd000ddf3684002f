/*
 * Turns the HTTP response of the link-associations listing call into either a built response or a
 * thrown exception. On a success status the body is read once and, when present, passed to the
 * body function, which fills the builder's association list and paging token. On any other status
 * control passes to the error function, which parses the restJson1 error code and hands a
 * payload-wrapped copy of the response to the matching per-error deserializer.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetLinkAssociationsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.LinkAssociation
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetLinkAssociationsOperationDeserializer : HttpDeserialize<GetLinkAssociationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetLinkAssociationsResponse =
        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so this branch always throws and still
            // type-checks as the response.
            throwGetLinkAssociationsError(context, response)
        } else {
            val builder = GetLinkAssociationsResponse.Builder()

            val payload = response.body.readAll()
            // A missing body leaves every builder field unset, so build yields a response with no
            // associations and no token.
            if (payload != null) {
                deserializeGetLinkAssociationsOperationBody(builder, payload)
            }

            builder.build()
        }
}

internal suspend fun throwGetLinkAssociationsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been consumed by readAll, so wrapping the response with these bytes
    // lets each per-error deserializer read the payload again.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception carrying the parse failure as
        // its cause is thrown, with metadata attached but no error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Codes outside this list fall back to the generic exception built from the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> NetworkManagerException(errorDetails.message)
    }
    // The response and the parsed error details are attached to whichever exception was chosen
    // above.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetLinkAssociationsOperationBody(builder: GetLinkAssociationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LINKASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LinkAssociations"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LINKASSOCIATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields a described field's index, null at the end of the object,
            // or another value for unknown keys, which skipValue discards.
            when (findNextFieldIndex()) {
                LINKASSOCIATIONS_DESCRIPTOR.index -> builder.linkAssociations =
                    deserializer.deserializeList(LINKASSOCIATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<LinkAssociation>()
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so [{...}, null]
                            // produces a one-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeLinkAssociationDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) col0.add(el0)
                        }
                        col0
                    }
                // A non-null token means more results remain; it is sent back as the request's
                // nextToken to get the next page.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
