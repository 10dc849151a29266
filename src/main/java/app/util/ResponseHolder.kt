/*
 * Immutable holder pairing an integer code with a string-keyed data map.
 */
package app.util

class ResponseHolder(val code: Int, val data: Map<String, Any>)
