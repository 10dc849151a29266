/*
 * Adapts Coil's disk cache (a DiskLruCache) to CacheBackend; Coil hashes every key, and the cache's
 * editors and snapshots are wrapped in handle classes. get yields a snapshot handle and edit yields an editor handle. A
 * snapshot handle can open an editor for its entry, and an editor handle's commitAndGet returns a
 * snapshot handle, so callers can move between reading and writing one entry.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * A [CacheBackend] implementation that is backed by Coil's [coil.disk.DiskCache].
 *
 * @param maxSize The maximum number of bytes this cache should use to store entries.
 * @param dispatcher Dispatcher to execute cache related operations.
 * @param fileSystem The [FileSystem] to use when reading/writing to disk.
 * @param directory The directory to use as the root of the cache.
 */
class DiskCache(
    maxSize: Long,
    dispatcher: CoroutineDispatcher,
    override val fileSystem: FileSystem,
    directory: Path
) : CacheBackend {

    private val cache = coil.disk.DiskCache.Builder()
        .maxSizeBytes(maxSize)
        .cleanupDispatcher(dispatcher)
        .fileSystem(fileSystem)
        .directory(directory)
        .build()

    /**
     * Builds a snapshot handle from the cache's openSnapshot, or returns null when that call does. The
     * key becomes the 64-character lowercase hex of its SHA-256, so keys of any length or character
     * set map to fixed-length names.
     */
    override fun get(key: String): SnapshotHandle? {
        return cache.openSnapshot(key)?.let(::SnapshotHandle)
    }

    /**
     * Builds an editor handle from the cache's openEditor, under the same hashed key as get.
     */
    override fun edit(key: String): EditorHandle? {
        return cache.openEditor(key)?.let(::EditorHandle)
    }

    class EditorHandle(
        private val editor: coil.disk.DiskCache.Editor
    ) : CacheBackend.BackendEditor {
        override val metadata: Path get() = editor.metadata

        override fun commitAndGet(): SnapshotHandle? {
            return editor.commitAndOpenSnapshot()?.let(::SnapshotHandle)
        }
    }

    class SnapshotHandle(
        private val snapshot: coil.disk.DiskCache.Snapshot
    ) : CacheBackend.BackendSnapshot {
        override val metadata: Path
            get() {
                // Both paths throw IllegalStateException once the snapshot is closed. The
                // metadata file matches the file the editor handle exposes.
                return snapshot.metadata
            }
        override val data: Path
            get() {
                return snapshot.data
            }

        override fun openEditor(): EditorHandle? {
            return snapshot.closeAndOpenEditor()?.let(::EditorHandle)
        }

        override fun close() {
            snapshot.close()
        }
    }
}
