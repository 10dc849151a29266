/*
 * Told by the scenario container of the create-role form when a block passes on text and when
 * blocks are added, removed or replaced.
 */
package app.createrole

interface BlockChangeObserver {
    fun onText(text: String)
    fun onBlocksChanged()
}
