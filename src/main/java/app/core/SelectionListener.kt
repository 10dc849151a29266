/*
 * Holds one value handed to a helper that needs it later (FileCache keeps the Context it resolves
 * the cache directory from here).
 */
package app.core

class SelectionListener(@JvmField val value: Any?)
