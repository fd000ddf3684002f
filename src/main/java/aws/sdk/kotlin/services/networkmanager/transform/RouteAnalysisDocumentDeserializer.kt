/*
 * Reads one RouteAnalysis JSON object into a RouteAnalysis.Builder and returns the built result.
 * Eleven field descriptors pair a JSON member name with a kind and are registered in
 * OBJ_DESCRIPTOR. A loop then asks for the index of each next member and dispatches on it. Scalar
 * members are read inline. The Source and Destination objects go to
 * deserializeRouteAnalysisEndpointOptionsDocument, and ForwardPath and ReturnPath go to
 * deserializeRouteAnalysisPathDocument, each given the same deserializer so it reads the nested
 * value in place.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysis
import aws.sdk.kotlin.services.networkmanager.model.RouteAnalysisStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeRouteAnalysisDocument(deserializer: Deserializer): RouteAnalysis {
    val builder = RouteAnalysis.Builder()
    val DESTINATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Destination"))
    val FORWARDPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ForwardPath"))
    val GLOBALNETWORKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalNetworkId"))
    val INCLUDERETURNPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeReturnPath"))
    val OWNERACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OwnerAccountId"))
    val RETURNPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ReturnPath"))
    val ROUTEANALYSISID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RouteAnalysisId"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Source"))
    val STARTTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartTimestamp"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val USEMIDDLEBOXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseMiddleboxes"))
    // Every field the loop matches must be registered here, because the indices that
    // findNextFieldIndex yields are resolved through this object descriptor. A field left out here
    // would never match its branch and would fall to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATION_DESCRIPTOR)
        field(FORWARDPATH_DESCRIPTOR)
        field(GLOBALNETWORKID_DESCRIPTOR)
        field(INCLUDERETURNPATH_DESCRIPTOR)
        field(OWNERACCOUNTID_DESCRIPTOR)
        field(RETURNPATH_DESCRIPTOR)
        field(ROUTEANALYSISID_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(STARTTIMESTAMP_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(USEMIDDLEBOXES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // This yields null once the object has no more members. A member with no matching
            // descriptor reaches the else branch and is skipped, so unknown keys do not fail the
            // read. Members absent from the JSON leave their builder property untouched.
            when (findNextFieldIndex()) {
                DESTINATION_DESCRIPTOR.index -> builder.destination = deserializeRouteAnalysisEndpointOptionsDocument(deserializer)
                FORWARDPATH_DESCRIPTOR.index -> builder.forwardPath = deserializeRouteAnalysisPathDocument(deserializer)
                GLOBALNETWORKID_DESCRIPTOR.index -> builder.globalNetworkId = deserializeString()
                INCLUDERETURNPATH_DESCRIPTOR.index -> builder.includeReturnPath = deserializeBoolean()
                OWNERACCOUNTID_DESCRIPTOR.index -> builder.ownerAccountId = deserializeString()
                RETURNPATH_DESCRIPTOR.index -> builder.returnPath = deserializeRouteAnalysisPathDocument(deserializer)
                ROUTEANALYSISID_DESCRIPTOR.index -> builder.routeAnalysisId = deserializeString()
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeRouteAnalysisEndpointOptionsDocument(deserializer)
                // The timestamp is read as text and parsed as epoch seconds, so a value such as
                // "1.5" becomes one and a half seconds after the epoch.
                STARTTIMESTAMP_DESCRIPTOR.index -> builder.startTimestamp = Instant.fromEpochSeconds(deserializeString())
                // The status text is converted through RouteAnalysisStatus.fromValue rather than
                // stored as a raw string.
                STATUS_DESCRIPTOR.index -> builder.status = RouteAnalysisStatus.fromValue(deserializeString())
                USEMIDDLEBOXES_DESCRIPTOR.index -> builder.useMiddleboxes = deserializeBoolean()
                // Reaching the end of the members is the only way out of the loop, and build()
                // runs only after it.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
