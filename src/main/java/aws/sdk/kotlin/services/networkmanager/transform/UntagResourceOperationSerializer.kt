/*
 * Builds the DELETE request for UntagResource, placing the resource ARN in the path and the tag
 * keys in the query string.
 */
package aws.sdk.kotlin.services.networkmanager.transform

import aws.sdk.kotlin.services.networkmanager.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

public class UntagResourceOperationSerializer : HttpSerialize<UntagResourceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The ARN goes through encodeLabel before joining, so the path has the form
            // /tags/<encoded ARN>.
            val segments = listOf("tags", input.resourceArn.toString().encodeLabel())
            path = segments.joinToString("/", prefix = "/")
            parameters {
                // A null or empty tagKeys list adds no query parameter. Otherwise every key is
                // appended under the tagKeys name, so [a, b] gives two tagKeys entries.
                if (input.tagKeys?.isNotEmpty() == true) appendAll("tagKeys", input.tagKeys)
            }
        }
        return builder
    }
}
