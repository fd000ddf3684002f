// Stand-in for the maker's HTTP runtime: methods, bodies, status codes, headers and URL parts.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * Only four methods, unlike the runtime enum, which also has PUT, HEAD and others.
 */
public enum class HttpMethod { GET, POST, PATCH, DELETE }

public abstract class HttpBody {
    internal abstract val bytes: ByteArray?

    public object Empty : HttpBody() {
        override val bytes: ByteArray? = null
    }
}

/** The whole body, or null when there is none. */
public suspend fun HttpBody.readAll(): ByteArray? = bytes

public class HttpStatusCode(public val value: Int, public val description: String)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names compare case-insensitively; a name may carry several values. */
public class Headers {
    private val values = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (name !in values) append(name, value)
    }

    public operator fun get(name: String): String? = values[name]?.first()

    public companion object {
        public operator fun invoke(block: Headers.() -> Unit): Headers = Headers().apply(block)
    }
}

/** Query parameters in the order they were added; a name may repeat. */
public class QueryParameters {
    public val entries: MutableList<Pair<String, String>> = mutableListOf()

    public fun append(name: String, value: String) {
        entries.add(name to value)
    }

    public fun appendAll(name: String, values: List<String>) {
        values.forEach { append(name, it) }
    }
}

public class UrlBuilder {
    public var path: String = ""
    public val parameters: QueryParameters = QueryParameters()
}

public fun UrlBuilder.parameters(block: QueryParameters.() -> Unit) {
    parameters.apply(block)
}
