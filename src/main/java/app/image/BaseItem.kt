/*
 * Base class for list items, carrying a mutable selection flag.
 */
package app.image

abstract class BaseItem {
    var selected = false
}
