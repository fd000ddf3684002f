/*
 * Builds the HTTP request for creating a site-to-site VPN attachment. The serializer class sets a
 * POST to a fixed path and then calls the top-level body function. That function writes the
 * request's fields as one JSON object into a byte array, which becomes the request body before the
 * content type header is set.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateSiteToSiteVpnAttachmentRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

internal class CreateSiteToSiteVpnAttachmentOperationSerializer : HttpSerialize<CreateSiteToSiteVpnAttachmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSiteToSiteVpnAttachmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/site-to-site-vpn-attachments"
        }

        val payload = serializeCreateSiteToSiteVpnAttachmentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder untouched and only
            // fills in JSON when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeCreateSiteToSiteVpnAttachmentOperationBody(context: ExecutionContext, input: CreateSiteToSiteVpnAttachmentRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call, and each JsonSerialName gives the exact key written
    // into the JSON object.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val CORENETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CoreNetworkId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val VPNCONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpnConnectionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CORENETWORKID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(VPNCONNECTIONARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each field is written only when non-null, so null members are left out of the JSON
        // entirely; an input with every field null serializes to an empty object.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.coreNetworkId?.let { field(CORENETWORKID_DESCRIPTOR, it) }
        // Tags keep their list order, and each element is written by serializeTagDocument; an
        // empty, non-null list still emits the Tags key with an empty array.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument)) } }
        input.vpnConnectionArn?.let { field(VPNCONNECTIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
