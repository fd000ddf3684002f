/*
 * Builds the HTTP request for UpdateVpcAttachment: a PATCH to the attachment's path with a JSON
 * body. The serializer class sets the method and URL, then calls
 * serializeUpdateVpcAttachmentOperationBody to produce the payload bytes and sets a JSON content
 * type.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateVpcAttachmentRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateVpcAttachmentOperationSerializer : HttpSerialize<UpdateVpcAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateVpcAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            val pathSegments = listOf(
                "vpc-attachments",
                "${input.attachmentId}".encodeLabel(),
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val payload = serializeUpdateVpcAttachmentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only adds
            // application/json when none is present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }

}

/**
 * Writes only the request fields that are non-null, so a null list is left out of the JSON
 * entirely, while an empty list is written as an empty array.
 */
internal fun serializeUpdateVpcAttachmentOperationBody(context: ExecutionContext, input: UpdateVpcAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    val ADDSUBNETARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AddSubnetArns"))
    val OPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Options"))
    val REMOVESUBNETARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RemoveSubnetArns"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDSUBNETARNS_DESCRIPTOR)
        field(OPTIONS_DESCRIPTOR)
        field(REMOVESUBNETARNS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each subnet ARN is written as one JSON string, in list order.
        input.addSubnetArns?.let { listField(ADDSUBNETARNS_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
        // The options struct is written by serializeVpcOptionsDocument under the Options key.
        input.options?.let { field(OPTIONS_DESCRIPTOR, it, ::serializeVpcOptionsDocument) }
        input.removeSubnetArns?.let { listField(REMOVESUBNETARNS_DESCRIPTOR) { for (el0 in it) serializeString(el0) } }
    }
    return serializer.toByteArray()
}
