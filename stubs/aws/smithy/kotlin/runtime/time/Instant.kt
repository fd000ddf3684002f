// Stand-in for the maker's time runtime: a point in time over java.time.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

public data class Instant(public val value: java.time.Instant) {
    public companion object {
        /** Parses decimal epoch seconds such as "1700000000" or "1700000000.25". */
        public fun fromEpochSeconds(str: String): Instant {
            val seconds = BigDecimal(str)
            val whole = seconds.setScale(0, java.math.RoundingMode.FLOOR)
            val nanos = seconds.subtract(whole).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos))
        }
    }
}
