/*
 * Builds the HTTP POST to /core-networks for a CreateCoreNetworkRequest. serialize sets the method
 * and path, then delegates the body to serializeCreateCoreNetworkOperationBody. That function
 * writes the request's non-null fields as one JSON object and returns its bytes, which become the
 * request body.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.CreateCoreNetworkRequest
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

internal class CreateCoreNetworkOperationSerializer : HttpSerialize<CreateCoreNetworkRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateCoreNetworkRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/core-networks"
        }
        val payload = serializeCreateCoreNetworkOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that is already present instead of replacing it.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeCreateCoreNetworkOperationBody(context: ExecutionContext, input: CreateCoreNetworkRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val POLICYDOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PolicyDocument"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    // The object descriptor lists the five JSON keys that the struct writer below may emit.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(POLICYDOCUMENT_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are omitted rather than written as JSON null. For example, a request
        // with only globalNetworkId set serializes to {"GlobalNetworkId":"..."}.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.globalNetworkId?.let { field(GLOBALNETWORKID_DESCRIPTOR, it) }
        input.policyDocument?.let { field(POLICYDOCUMENT_DESCRIPTOR, it) }
        // Each tag is written in list order through serializeTagDocument. A non-null but empty
        // list still produces a "Tags" key with an empty array.
        input.tags?.let { listField(TAGS_DESCRIPTOR) { for (el0 in it) serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument)) } }
    }
    // The returned bytes are wrapped in ByteArrayContent by serialize.
    return serializer.toByteArray()
}
