// Stand-in for the maker's HTTP runtime: percent-encoding of a path label.
package aws.smithy.kotlin.runtime.http.util

private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

/** Percent-encodes every UTF-8 byte but the unreserved characters; a greedy label keeps "/". */
public fun String.encodeLabel(greedy: Boolean = false): String = buildString {
    for (byte in this@encodeLabel.encodeToByteArray()) {
        val c = (byte.toInt() and 0xff).toChar()
        if (c in UNRESERVED || (greedy && c == '/')) append(c) else append("%%%02X".format(byte.toInt() and 0xff))
    }
}
