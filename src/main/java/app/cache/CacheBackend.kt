/*
 * A key-value disk store as DiskCache offers it: get opens a snapshot of the key's stored entry
 * (null when there is none or it is being written) and edit opens an editor for a key. A snapshot
 * can open an editor for its entry, and an editor's commitAndGet returns the stored snapshot.
 */
package app.cache

import okio.FileSystem
import okio.Path

interface CacheBackend {
    val fileSystem: FileSystem

    fun get(key: String): BackendSnapshot?

    fun edit(key: String): BackendEditor?

    interface BackendEditor {
        val metadata: Path
        fun commitAndGet(): BackendSnapshot?
    }

    interface BackendSnapshot {
        val metadata: Path
        val data: Path
        fun openEditor(): BackendEditor?
        fun close()
    }
}
