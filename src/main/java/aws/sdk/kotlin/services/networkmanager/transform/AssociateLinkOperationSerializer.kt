/*
 * Builds the HTTP request for the AssociateLink call from an AssociateLinkRequest. serialize sets
 * a POST to a path holding the global network id, and serializeAssociateLinkOperationBody writes
 * the device and link ids as a JSON object that becomes the body.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.AssociateLinkRequest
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

internal class AssociateLinkOperationSerializer : HttpSerialize<AssociateLinkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AssociateLinkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The id is label-encoded so reserved characters in it stay inside their own path
            // segment.
            path = "/global-networks/${input.globalNetworkId.toString().encodeLabel()}/link-associations"
        }
        builder.body = ByteArrayContent(serializeAssociateLinkOperationBody(context, input))

        // The body here is always a ByteArrayContent, so this check passes and Content-Type is set
        // unless a header is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeAssociateLinkOperationBody(context: ExecutionContext, input: AssociateLinkRequest): ByteArray {
    val serializer = JsonSerializer()
    val DEVICEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeviceId"))
    val LINKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LinkId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVICEID_DESCRIPTOR)
        field(LINKID_DESCRIPTOR)
    }
    // Null ids are left out of the object; with deviceId null and linkId "l-1" the body is
    // {"LinkId":"l-1"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.deviceId?.let { field(DEVICEID_DESCRIPTOR, it) }
        input.linkId?.let { field(LINKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
