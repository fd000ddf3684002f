/*
 * Builds the POST request for a create-link call. The global network id is placed in the URL path,
 * and the request's non-null properties are written as a JSON body. serialize calls
 * serializeCreateLinkOperationBody for the bytes and sets a JSON Content-Type unless one is
 * already present.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateLinkRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

class CreateLinkOperationSerializer : HttpSerialize<CreateLinkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateLinkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // encodeLabel escapes the id so it stays a single path segment; for an id of gn-1 the
            // path becomes /global-networks/gn-1/links.
            val pathSegments = listOf("global-networks", "${input.globalNetworkId}".encodeLabel(), "links")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeCreateLinkOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that was already set on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateLinkOperationBody(context: ExecutionContext, input: CreateLinkRequest): ByteArray {
    val serializer = JsonSerializer()
    val BANDWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Bandwidth"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Provider"))
    val SITEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SiteId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // Each field descriptor must be registered here so the serializer knows the member names used
    // inside serializeStruct.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BANDWIDTH_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
        field(SITEID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // A null property is omitted from the JSON entirely rather than written as a JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Bandwidth is written as a nested object by serializeBandwidthDocument.
        input.bandwidth?.let { field(BANDWIDTH_DESCRIPTOR, it, ::serializeBandwidthDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.provider?.let { field(PROVIDER_DESCRIPTOR, it) }
        input.siteId?.let { field(SITEID_DESCRIPTOR, it) }
        // Each tag is written as an object by serializeTagDocument, so an empty tag list produces
        // an empty JSON array.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument)) } }
        input.type?.let { field(TYPE_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
