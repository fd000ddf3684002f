// Stand-in for the maker's HTTP runtime: the response that an operation deserializer reads.
package aws.smithy.kotlin.runtime.http.response

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode

public class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers = Headers(),
    public val body: HttpBody = HttpBody.Empty,
)
