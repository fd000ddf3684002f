/*
 * Builds the HTTP request for CreateSite. The network id goes into the URL path, and the optional
 * description, location and tags go into a JSON body. serialize sets the method and path and then
 * calls serializeCreateSiteOperationBody for the payload. The Content-Type is added only when it
 * is missing.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreateSiteOperationSerializer : HttpSerialize<CreateSiteRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSiteRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The id is label-encoded so reserved characters cannot add path segments. For
            // example, id "gn-1" gives the path "/global-networks/gn-1/sites".
            val pathSegments = listOf("global-networks", "${input.globalNetworkId.toString().encodeLabel()}", "sites")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeCreateSiteOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }

}

internal fun serializeCreateSiteOperationBody(context: ExecutionContext, input: CreateSiteRequest): ByteArray {
        val serializer = JsonSerializer()
        // The JSON names given here are the exact keys written in the body. Declaration order in
        // OBJ_DESCRIPTOR sets each field's index.
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
        val LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Location"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DESCRIPTION_DESCRIPTOR)
            field(LOCATION_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null members are left out of the JSON object rather than written as null.
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it)}
            // Location is a nested struct, so its contents are written by
            // serializeLocationDocument.
            input.location?.let { field(LOCATION_DESCRIPTOR, it, ::serializeLocationDocument) }

            // A null tags list leaves the "Tags" key out. An empty list still writes an empty JSON
            // array.
            if (input.tags != null) {
                listField(TAGS_DESCRIPTOR) {
                    for (el0 in input.tags) {
                        // Each tag is adapted with serializeTagDocument, so each list element
                        // becomes a JSON object.
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                    }
                }
            }
        }
        return serializer.toByteArray()
    }
