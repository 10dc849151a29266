/*
 * Reads strings with null mapped to an empty string; failures are swallowed and also give an empty
 * string.
 */
package app.json

import l7.m_2
import l7.r_2
import l7.w_2

class StringAdapter : m_2<String>() {
    override fun b(reader: r_2): String {
        runCatching {
            if (reader.T() != r_2.b_2.NULL) {
                // Any token other than NULL goes through K(); if that throws, the fallback below
                // applies.
                return reader.K()
            } else {
                reader.F()
            }
        }
        return ""
    }

    override fun e(writer: w_2, value: String?) {
        writer.U(value)
    }
}
