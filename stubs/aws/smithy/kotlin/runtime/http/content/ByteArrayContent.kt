// Stand-in for the maker's HTTP runtime: a body held in memory.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

public class ByteArrayContent(override val bytes: ByteArray) : HttpBody()
