/*
 * Holds two immutable flags, enabled and animated, as a BaseItem.
 */
package app.image

class LoadOptions(val enabled: Boolean, val animated: Boolean) : BaseItem()
