/*
 * Builds the HTTP request for creating a connect peer: a POST to /connect-peers whose JSON body
 * comes from serializeCreateConnectPeerOperationBody. The serializer class sets the method and
 * path, then uses the bytes returned by the body function as the request content and adds a JSON
 * Content-Type. The body function declares one descriptor per request field and groups them in an
 * object descriptor. It writes only the fields that are non-null on the input, so absent
 * properties are left out of the JSON rather than written as null.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateConnectPeerRequest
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

class CreateConnectPeerOperationSerializer : HttpSerialize<CreateConnectPeerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateConnectPeerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is fixed and this method places no part of the input in the URL, so every
        // request field travels in the body.
        builder.url {
            path = "/connect-peers"
        }

        val body =  serializeCreateConnectPeerOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder and only supplies
            // application/json when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Descriptors are created anew on each call, and each one pairs a serial kind with the JSON key
 * its field is written under; for example, clientToken is written as a string under "ClientToken".
 */
internal fun serializeCreateConnectPeerOperationBody(context: ExecutionContext, input: CreateConnectPeerRequest): ByteArray {
    val serializer = JsonSerializer()
    val BGPOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BgpOptions"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val CONNECTATTACHMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConnectAttachmentId"))
    val CORENETWORKADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkAddress"))
    val INSIDECIDRBLOCKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InsideCidrBlocks"))
    val PEERADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PeerAddress"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BGPOPTIONS_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CONNECTATTACHMENTID_DESCRIPTOR)
        field(CORENETWORKADDRESS_DESCRIPTOR)
        field(INSIDECIDRBLOCKS_DESCRIPTOR)
        field(PEERADDRESS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // bgpOptions is a nested structure, so serializeBgpOptionsDocument writes its contents
        // instead of the field being written as a scalar.
        input.bgpOptions?.let { field(BGPOPTIONS_DESCRIPTOR, it, ::serializeBgpOptionsDocument) }
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.connectAttachmentId?.let { field(CONNECTATTACHMENTID_DESCRIPTOR, it) }
        input.coreNetworkAddress?.let { field(CORENETWORKADDRESS_DESCRIPTOR, it) }
        // Each CIDR block is written as a JSON string in list order. An empty list still produces
        // an empty array, while a null list leaves the key out.
        input.insideCidrBlocks?.let { listField(INSIDECIDRBLOCKS_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
        input.peerAddress?.let { field(PEERADDRESS_DESCRIPTOR, it) }
        // Each tag is wrapped as an SdkSerializable bound to serializeTagDocument, so the list
        // writer emits it as a nested object.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument)) } }
    }
    // The returned bytes become the request body in
    // CreateConnectPeerOperationSerializer.serialize.
    return serializer.toByteArray()
}
