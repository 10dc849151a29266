package app.image

/**
 * 修改Storage内部某个key时的回调
 *
 */
fun interface KeyChangeListener {
    /**
     * 修改key的回调
     */
    fun onKeyChanged(key: String)
}
