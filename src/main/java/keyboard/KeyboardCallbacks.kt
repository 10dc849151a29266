/*
 * The three keyboard events a screen can react to: the keyboard appears (with its height), its
 * height changes while it is up, and it goes away.
 */
package keyboard

class KeyboardCallbacks {
    var onKeyboardShow: ((Int) -> Unit)? = null
    var onHeightChanged: ((Int) -> Unit)? = null
    var onKeyboardHide: (() -> Unit)? = null
}
