/*
 * Internal lenient Long reader: null gives 0L, strings are parsed with toLong, and failures return
 * 0L silently.
 */
package app.json

import l7.m_2
import l7.r_2
import l7.w_2

internal class LongAdapter : m_2<Long>() {
    override fun b(reader: r_2): Long {
        return runCatching {
            if (reader.T() == r_2.b_2.NULL) {
                reader.F()
                0L
            } else if (reader.T() == r_2.b_2.STRING) {
                // "12.0" is not valid input to toLong, so such a string reads as 0L.
                reader.K().toLong()
            } else {
                reader.B()
            }
        }.getOrDefault(0L)
    }

    override fun e(writer: w_2, value: Long?) {
        writer.T(value)
    }
}
