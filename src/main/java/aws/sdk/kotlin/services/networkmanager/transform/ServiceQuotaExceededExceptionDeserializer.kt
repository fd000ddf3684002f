/*
 * Turns a service-quota error response into a ServiceQuotaExceededException. The HTTP-facing class
 * reads the whole body and hands the bytes to the top-level function. That function parses them as
 * a JSON object and copies five string members into the builder the class owns. The class then
 * builds the exception from whatever was filled in.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserialize<ServiceQuotaExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // When readAll gives null there is nothing to parse, and the exception is built with every
        // field unset.
        response.body.readAll()?.let { payload ->
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Fills the caller's builder in place and returns nothing. A member missing from the payload is
 * not touched, so any value already on the builder for it stays.
 */
internal fun deserializeServiceQuotaExceededExceptionError(builder: ServiceQuotaExceededException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LIMITCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LimitCode"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val SERVICECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceCode"))
    // Registering each descriptor here gives it the index that findNextFieldIndex reports. A
    // descriptor left out of this block never matches its when branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LIMITCODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(SERVICECODE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LIMITCODE_DESCRIPTOR.index -> builder.limitCode = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                SERVICECODE_DESCRIPTOR.index -> builder.serviceCode = deserializeString()
                // findNextFieldIndex returns null once the object closes. Keys other than the five
                // known names fall to skipValue, so extra members in the error body are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
