/*
 * Turns an HTTP response from the StartRouteAnalysis call into either a StartRouteAnalysisResponse
 * or a thrown exception. The deserialize method checks the status first. Failures go to
 * throwStartRouteAnalysisError, which parses the restJson1 error code and hands the response to a
 * matching typed error deserializer. On success, the body bytes fill a builder through
 * deserializeStartRouteAnalysisOperationBody, which walks the JSON object field by field.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.networkmanager.model.NetworkManagerException
import aws.sdk.kotlin.services.networkmanager.model.StartRouteAnalysisResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class StartRouteAnalysisOperationDeserializer : HttpDeserialize<StartRouteAnalysisResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartRouteAnalysisResponse {
        // throwStartRouteAnalysisError returns Nothing, so on a non-success status control never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwStartRouteAnalysisError(context, response)
        val builder = StartRouteAnalysisResponse.Builder()
        // When readAll yields null, the body step is skipped and the response is built with
        // routeAnalysis unset.
        response.body.readAll()?.let { builder.deserializeStartRouteAnalysisOperationBody(it) }
        return builder.build()
    }
}

internal suspend fun throwStartRouteAnalysisError(context: ExecutionContext, response: HttpResponse) : Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the wrapped response carries those bytes for
    // the typed error deserializers below.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body or headers cannot be parsed, a generic exception is thrown and its
        // metadata is set with null error details.
        throw NetworkManagerException("Failed to parse response as 'restJson1' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }
    // Any code not in this list, including a null code, falls back to a generic
    // NetworkManagerException carrying the parsed message.
    val err = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse) 
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse) 
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse) 
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse) 
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse) 
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse) 
        else -> NetworkManagerException(errorDetails.message)
    }
    // Both typed and generic errors get the raw response and parsed details attached before being
    // thrown.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}


internal fun StartRouteAnalysisResponse.Builder.deserializeStartRouteAnalysisOperationBody(payload: ByteArray) {
     val deserializer = JsonDeserializer(payload)
     val ROUTEANALYSIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RouteAnalysis"))
     val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
         field(ROUTEANALYSIS_DESCRIPTOR)
     }

     deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
         loop@ while(true) {
             // A null index means the JSON object has ended. Any key other than RouteAnalysis is
             // skipped, so extra fields do not fail parsing.
             when (findNextFieldIndex()) {
                 ROUTEANALYSIS_DESCRIPTOR.index -> routeAnalysis = deserializeRouteAnalysisDocument(deserializer)
                 null -> break@loop
                 else -> skipValue()
             }
         }
         
     }
}
