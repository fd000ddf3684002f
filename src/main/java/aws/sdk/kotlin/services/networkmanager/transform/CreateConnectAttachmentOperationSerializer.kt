/*
 * Builds the HTTP request for creating a connect attachment. serialize sets POST and the path
 * "/connect-attachments", then calls serializeCreateConnectAttachmentOperationBody, which writes
 * the request's fields as one JSON object whose bytes become the body. Content-Type defaults to
 * application/json.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateConnectAttachmentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

class CreateConnectAttachmentOperationSerializer : HttpSerialize<CreateConnectAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConnectAttachmentRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            val builder = this
            builder.url {
                path = "/connect-attachments"
            }
            val payload = serializeCreateConnectAttachmentOperationBody(context, input)
            builder.body = ByteArrayContent(payload)
            // setMissing leaves any Content-Type already set on the builder unchanged and adds
            // application/json only when none is present.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/json")
            }
        }
    }
}

/**
 * Each of the six members is written only when its input value is non-null, so absent values omit
 * their keys entirely; for example, an input with only coreNetworkId "core-1" set serializes to
 * {"CoreNetworkId":"core-1"}.
 */
internal fun serializeCreateConnectAttachmentOperationBody(context: ExecutionContext, input: CreateConnectAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val EDGELOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EdgeLocation"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Options"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val TRANSPORTATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TransportAttachmentId"))
    // Output key names come from each descriptor's JsonSerialName, not from the Kotlin property
    // names.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(EDGELOCATION_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TRANSPORTATTACHMENTID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.coreNetworkId?.let { field(CORENETWORKID_DESCRIPTOR, it) }
        input.edgeLocation?.let { field(EDGELOCATION_DESCRIPTOR, it) }
        // Options is written as a nested JSON object by serializeConnectAttachmentOptionsDocument.
        input.options?.let { field(OPTIONS_DESCRIPTOR, it, ::serializeConnectAttachmentOptionsDocument) }
        // Tags become a JSON array with each element written by serializeTagDocument; an empty
        // non-null list still produces an empty array, while a null list omits the key.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument)) } }
        input.transportAttachmentId?.let { field(TRANSPORTATTACHMENTID_DESCRIPTOR, it) }
    }
    // The returned bytes are the complete JSON payload that serialize wraps in ByteArrayContent.
    return serializer.toByteArray()
}
