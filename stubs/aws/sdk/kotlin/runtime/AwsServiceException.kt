// Stand-in for the maker's service runtime: the base of every service exception, holding the
// error metadata that setAseErrorMetadata records.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

public open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor() : this(null, null)
    public constructor(message: String?) : this(message, null)

    public var errorCode: String? = null
        internal set
    public var errorMessage: String? = null
        internal set
    public var requestId: String? = null
        internal set
    public var protocolResponse: HttpResponse? = null
        internal set
}
