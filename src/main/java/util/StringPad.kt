/*
 * Left-pads a number's text with zeros to the given width, e.g. lpadLength(2, "5") gives "05";
 * longer text is returned as it is.
 */
package util

fun lpadLength(length: Int, text: String): String = text.padStart(length, '0')
