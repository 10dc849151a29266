/*
 * An immutable holder of five session settings, all nullable. Data class equality and copy cover
 * every field.
 */
package app.sessions

data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionRestartTimeout: Int?,
    val cacheDuration: Int?,
    val cacheUpdatedTime: Long?,
) {
    /**
     * Lists all five fields by name in declaration order, in the same shape as the data class
     * default.
     */
    override fun toString(): String {
        return "SessionConfigs(" +
                "sessionEnabled=$sessionEnabled, " +
                "sessionSamplingRate=$sessionSamplingRate, " +
                "sessionRestartTimeout=$sessionRestartTimeout, " +
                "cacheDuration=$cacheDuration, " +
                "cacheUpdatedTime=$cacheUpdatedTime" +
                ")"
    }
}
