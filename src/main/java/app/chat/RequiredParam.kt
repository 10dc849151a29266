package app.chat

/**
 * Data class representing a required parameter.
 *
 * @param name      name of parameter
 * @param code      code of parameter
 * @param position  its position
 */
data class RequiredParam(
    val name: String,
    val code: String,
    val position: Int
)
