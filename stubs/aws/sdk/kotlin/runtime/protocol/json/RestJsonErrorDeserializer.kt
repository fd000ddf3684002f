// Stand-in for the maker's service runtime: reads the restJson1 error envelope.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    /**
     * The code comes from the X-Amzn-ErrorType header, else from the body's "code" or "__type",
     * cut to the bare name ("ns#Name:extra" gives "Name"). Throws when a body is not JSON.
     */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = mutableMapOf<String, String>()
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) error("error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val token = parser.nextToken()
                    if (token == JsonToken.VALUE_STRING) body[name] = parser.text else parser.skipChildren()
                }
            }
        }
        val code = headers["X-Amzn-ErrorType"] ?: body["code"] ?: body["__type"]
        val message = body["message"] ?: body["Message"]
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), message, headers["X-Amzn-RequestId"])
    }
}
