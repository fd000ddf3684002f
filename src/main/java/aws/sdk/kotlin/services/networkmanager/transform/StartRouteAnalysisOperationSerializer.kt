/*
 * Builds the HTTP request for StartRouteAnalysis. serialize sets a POST to a path built from the
 * global network id. It then fills the body from serializeStartRouteAnalysisOperationBody, which
 * writes the four optional request fields as one JSON object.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.StartRouteAnalysisRequest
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

class StartRouteAnalysisOperationSerializer : HttpSerialize<StartRouteAnalysisRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartRouteAnalysisRequest): HttpRequestBuilder {
        return HttpRequestBuilder()
            .apply {
                method = HttpMethod.POST
                url {
                    // For example, a globalNetworkId of "abc" yields the path
                    // "/global-networks/abc/route-analyses". The id is run through encodeLabel so
                    // that it stays a single path segment.
                    path = listOf(
                        "global-networks",
                        input.globalNetworkId.toString().encodeLabel(),
                        "route-analyses",
                    ).joinToString(separator = "/", prefix = "/")
            }
                val payload = serializeStartRouteAnalysisOperationBody(context, input)
                body = ByteArrayContent(payload)
                // setMissing only adds the JSON content type when no Content-Type header is
                // already present.
                if (body !is HttpBody.Empty) {
                    headers.setMissing("Content-Type", "application/json")
                }
            }
    }
}

internal fun serializeStartRouteAnalysisOperationBody(context: ExecutionContext, input: StartRouteAnalysisRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Destination"))
    val INCLUDERETURNPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeReturnPath"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Source"))
    val USEMIDDLEBOXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseMiddleboxes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(INCLUDERETURNPATH_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(USEMIDDLEBOXES_DESCRIPTOR)
    }
    // Each field is written only when it is non-null, so unset options are left out of the JSON
    // object rather than sent as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Source and Destination share one nested serializer, because both are the same
        // endpoint-options structure.
        input.destination?.let { field(DESTINATION_DESCRIPTOR, it, ::serializeRouteAnalysisEndpointOptionsSpecificationDocument) }
        input.includeReturnPath?.let { field(INCLUDERETURNPATH_DESCRIPTOR, it) }
        input.source?.let { field(SOURCE_DESCRIPTOR, it, ::serializeRouteAnalysisEndpointOptionsSpecificationDocument) }
        input.useMiddleboxes?.let { field(USEMIDDLEBOXES_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
