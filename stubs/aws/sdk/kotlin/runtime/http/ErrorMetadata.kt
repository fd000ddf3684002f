// Stand-in for the maker's service runtime: error details and how they reach an exception.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ErrorDetails(public val code: String?, public val message: String?, public val requestId: String?)

/** A copy of the response whose body is [payload], so a body already read can be read again. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: body)

/** Records the response and, where there are details, the error code, message and request id. */
public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails? = null) {
    protocolResponse = response
    errorCode = errorDetails?.code
    errorMessage = errorDetails?.message
    requestId = errorDetails?.requestId
}

/**
 * The same, called with the exception first. The deserializers use both forms: CreateLink and
 * DeleteGlobalNetwork this one, CreateSite and GetLinks the extension above.
 */
@JvmName("setAseErrorMetadataOn")
public fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.setAseErrorMetadata(response, errorDetails)
}
