/*
 * Builds the HTTP request for creating a VPC attachment: a POST to /vpc-attachments with a JSON
 * body. The serialize method sets the method and path, then calls the body function. That function
 * declares one descriptor per JSON key, groups them into an object descriptor, and writes only the
 * input fields that are non-null. Nested options and tags are written by their own document
 * serializers.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateVpcAttachmentRequest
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

internal class CreateVpcAttachmentOperationSerializer : HttpSerialize<CreateVpcAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateVpcAttachmentRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/vpc-attachments"
        }
        body = ByteArrayContent(serializeCreateVpcAttachmentOperationBody(context, input))
        if (body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder unchanged.
            headers.setMissing("Content-Type", "application/json")
        }
    }
}

/**
 * Descriptors are rebuilt on each call. Their JSON names must match the service's key spelling
 * exactly, because these names become the keys in the body.
 */
internal fun serializeCreateVpcAttachmentOperationBody(context: ExecutionContext, input: CreateVpcAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Options"))
    val SUBNETARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetArns"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val VPCARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(SUBNETARNS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPCARN_DESCRIPTOR)
    }
    // Null input fields are left out rather than written as JSON null. For example, an input with
    // only coreNetworkId and vpcArn set yields an object with just those two keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.coreNetworkId?.let { field(CORENETWORKID_DESCRIPTOR, it) }
        // options is written as a nested object by serializeVpcOptionsDocument rather than as a
        // plain value.
        input.options?.let { field(OPTIONS_DESCRIPTOR, it, ::serializeVpcOptionsDocument) }
        // Subnet ARNs are written as a JSON array of strings, in list order.
        input.subnetArns?.let { listField(SUBNETARNS_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
        // Each tag is wrapped with serializeTagDocument, so the array holds one nested object per
        // tag.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument)) } }
        input.vpcArn?.let { field(VPCARN_DESCRIPTOR, it) }
    }
    // The returned bytes become the request body through ByteArrayContent in serialize.
    return serializer.toByteArray()
}
