package app.gatekeeper

/**
 * @param name key name
 * @param value key value
 */
data class GateKeeper(
    val name: String,
    val value: Boolean,
)
