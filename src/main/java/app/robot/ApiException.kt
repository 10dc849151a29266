/*
 * Exception for an API failure that carries the server message and a numeric code.
 */
package app.robot

class ApiException(override val message: String, val code: Int) : Exception(message)
