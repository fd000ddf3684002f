/*
 * Builds the HTTP request that updates a network resource's metadata. It is a PATCH whose path
 * carries the global network id and resource ARN as encoded labels, and whose JSON body holds only
 * the Metadata map. The class sets the method and URL, then calls the top-level body function and
 * wraps its bytes, so the body is serialized each time serialize runs.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UpdateNetworkResourceMetadataRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class UpdateNetworkResourceMetadataOperationSerializer : HttpSerialize<UpdateNetworkResourceMetadataRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateNetworkResourceMetadataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PATCH
        builder.url {
            // Each label goes through encodeLabel so a slash inside an id stays inside its
            // segment; the tests show "gn/1" becoming "gn%2F1" in other paths. A null id is turned
            // into the text "null" by the string template.
            val pathSegments = listOf(
                "global-networks",
                "${input.globalNetworkId}".encodeLabel(),
                "network-resources",
                "${input.resourceArn}".encodeLabel(),
                "metadata",
            )
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        builder.body = ByteArrayContent(serializeUpdateNetworkResourceMetadataOperationBody(context, input))
        // setMissing keeps a Content-Type the caller already put on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializeUpdateNetworkResourceMetadataOperationBody(context: ExecutionContext, input: UpdateNetworkResourceMetadataRequest): ByteArray {
    val serializer = JsonSerializer()
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Metadata"))
    val rootDescriptor = SdkObjectDescriptor.build {
        field(METADATA_DESCRIPTOR)
    }
    serializer.beginStruct(rootDescriptor).apply {
        // A null map writes no Metadata member and gives {}. A map {"k":"v"} gives
        // {"Metadata":{"k":"v"}}.
        if (input.metadata != null) {
            mapField(METADATA_DESCRIPTOR) {
                input.metadata.forEach { (key, value) -> entry(key, value) }
            }
        }
        endStruct()
    }
    return serializer.toByteArray()
}
