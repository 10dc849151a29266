/*
 * Uses the same lenient scheme as DoubleAdapter, for Float: null gives 0.0f, strings are parsed,
 * and failures give 0.0f.
 */
package app.json

import l7.m_2
import l7.r_2
import l7.w_2

class FloatAdapter : m_2<Float>() {
    override fun b(reader: r_2): Float {
        return runCatching {
            return if (reader.T() == r_2.b_2.NULL) {
                reader.F()
                0.0f
            } else if (reader.T() == r_2.b_2.STRING) {
                reader.K().toFloat()
            } else {
                // Numbers are read as a double and then narrowed, so 0.1 becomes the nearest float
                // and 1e40 becomes Infinity.
                reader.w().toFloat()
            }
        }.getOrDefault(0.0f)
    }

    override fun e(writer: w_2, value: Float?) {
        writer.T(value)
    }
}
