/*
 * Encodes a flag field through a value writer (BuildIdParser.writeNullableField encodes the flag
 * before writing the value).
 */
package app.encoding

import java.io.IOException

interface FieldEncoder {
    @Throws(IOException::class)
    fun encode(writer: ValueWriter, flag: Boolean)
}
