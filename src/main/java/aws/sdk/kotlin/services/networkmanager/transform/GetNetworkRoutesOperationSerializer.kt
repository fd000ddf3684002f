/*
 * Turns a GetNetworkRoutesRequest into an HTTP request. The serializer class sets the POST method
 * and a path built from the global network id, then calls the body function to get JSON bytes. The
 * body function declares one field descriptor per request member, registers them in an object
 * descriptor, and writes only the members that are non-null. Each call creates its own builder and
 * JSON serializer, so calls share no state.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.GetNetworkRoutesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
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

/**
 * The operation pipeline calls this with the execution context and the request; it returns a
 * builder, not a sent request.
 */
internal class GetNetworkRoutesOperationSerializer : HttpSerialize<GetNetworkRoutesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetNetworkRoutesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The id is label-encoded so it fits in a single path segment; for an id "gn-1" the
            // joined path is "/global-networks/gn-1/network-routes".
            val pathSegments = listOf("global-networks", input.globalNetworkId.toString().encodeLabel(), "network-routes")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        // The whole body is serialized to a byte array before it is attached to the builder.
        val payload = serializeGetNetworkRoutesOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the header only when none is set yet, so a Content-Type that is already
        // present stays in place.
        builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeGetNetworkRoutesOperationBody(context: ExecutionContext, input: GetNetworkRoutesRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a member with its JSON key and serial kind; the names given here are
    // the keys written to the body.
    val DESTINATIONFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("DestinationFilters"))
    // Describes the list inside each DestinationFilters map value; it has no JSON name because
    // each list is written under its map key.
    val DESTINATIONFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val EXACTCIDRMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExactCidrMatches"))
    val LONGESTPREFIXMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LongestPrefixMatches"))
    val PREFIXLISTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PrefixListIds"))
    val ROUTETABLEIDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RouteTableIdentifier"))
    val STATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("States"))
    val SUBNETOFMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubnetOfMatches"))
    val SUPERNETOFMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SupernetOfMatches"))
    val TYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Types"))
    // The object descriptor gathers every field descriptor so serializeStruct knows the struct's
    // members.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONFILTERS_DESCRIPTOR)
        field(EXACTCIDRMATCHES_DESCRIPTOR)
        field(LONGESTPREFIXMATCHES_DESCRIPTOR)
        field(PREFIXLISTIDS_DESCRIPTOR)
        field(ROUTETABLEIDENTIFIER_DESCRIPTOR)
        field(STATES_DESCRIPTOR)
        field(SUBNETOFMATCHES_DESCRIPTOR)
        field(SUPERNETOFMATCHES_DESCRIPTOR)
        field(TYPES_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each block below runs only when its member is non-null, so null members are left out of
        // the JSON rather than written as null; an empty list still yields an empty array.
        input.destinationFilters?.let { it ->
            mapField(DESTINATIONFILTERS_DESCRIPTOR) {
                // each map value is written as a list of strings
                it.forEach { (key, value) ->
                    listEntry(key, DESTINATIONFILTERS_C0_DESCRIPTOR) {
                        for (el1 in value) {
                            serializeString(el1)
                        }
                    }
                }
            }
        }
        input.exactCidrMatches?.let { it ->
            listField(EXACTCIDRMATCHES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.longestPrefixMatches?.let { it ->
            listField(LONGESTPREFIXMATCHES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.prefixListIds?.let { it ->
            listField(PREFIXLISTIDS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        // The nested structure is written by serializeRouteTableIdentifierDocument, passed in as a
        // function reference.
        input.routeTableIdentifier?.let { it ->
            field(ROUTETABLEIDENTIFIER_DESCRIPTOR, it, ::serializeRouteTableIdentifierDocument)
        }
        input.states?.let { it ->
            listField(STATES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each States element is written through its value property as a string.
                    serializeString(el0.value)
                }
            }
        }
        input.subnetOfMatches?.let { it ->
            listField(SUBNETOFMATCHES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.supernetOfMatches?.let { it ->
            listField(SUPERNETOFMATCHES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
        input.types?.let { it ->
            listField(TYPES_DESCRIPTOR) {
                for (el0 in it) {
                    // As with States, each element is written through its value string.
                    serializeString(el0.value)
                }
            }
        }
    }

    // Called after serializeStruct has returned, so the finished JSON object is what becomes the
    // request body.
    return serializer.toByteArray()
}
