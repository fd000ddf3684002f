/*
 * Open base exception for this service. The two shorter constructors fill an omitted message or
 * cause with null.
 */
package aws.sdk.kotlin.services.networkmanager.model

public open class NetworkManagerException(message: String?, cause: Throwable?) : aws.sdk.kotlin.runtime.AwsServiceException(message, cause) {
    public constructor() : this(null, null)
    public constructor(message: String?) : this(message, null)
}
