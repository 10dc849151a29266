/*
 * Adapts a DiskLruCache to CacheBackend by hashing every key and wrapping the cache's editors and
 * snapshots in handle classes. get yields an editor handle and edit yields a snapshot handle. A
 * snapshot handle can open an editor for its entry, and an editor handle's commitAndGet returns a
 * snapshot handle, so callers can move between reading and writing one entry.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * A [CacheBackend] implementation that is backed by a [DiskLruCache].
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

    private val cache = DiskLruCache(
        maxSize = maxSize,
        dispatcher = dispatcher,
        fileSystem = fileSystem,
        directory = directory
    )

    /**
     * Builds an editor handle from DiskLruCache.edit, or returns null when that call does. The key
     * becomes the 64-character lowercase hex of its SHA-256, so keys of any length or character
     * set map to fixed-length names.
     */
    override fun get(key: String): EditorHandle? {
        return cache.edit(key.encodeUtf8().sha256().hex())?.let(::EditorHandle)
    }

    /**
     * Builds a snapshot handle from DiskLruCache.get, under the same hashed key as get.
     */
    override fun edit(key: String): SnapshotHandle? {
        return cache.get(key.encodeUtf8().sha256().hex())?.let(::SnapshotHandle)
    }

    class EditorHandle(
        private val editor: DiskLruCache.Editor
    ) : CacheBackend.BackendEditor {
        override val metadata: Path get() = editor.newFile(0)

        override fun commitAndGet(): SnapshotHandle? {
            return editor.commitAndGet()?.let(::SnapshotHandle)
        }
    }

    class SnapshotHandle(
        private val snapshot: DiskLruCache.Snapshot
    ) : CacheBackend.BackendSnapshot {
        override val metadata: Path
            get() {
                // Both paths throw IllegalStateException once the snapshot is closed. Index 0
                // holds metadata and index 1 holds data, and index 0 matches the file the editor
                // handle exposes.
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[0]
            }
        override val data: Path
            get() {
                check(!snapshot.closed) { "snapshot is closed" }
                return snapshot.entry.cleanFiles[1]
            }

        override fun openEditor(): EditorHandle? {
            return snapshot.edit()?.let(::EditorHandle)
        }

        override fun close() {
            snapshot.close()
        }
    }
}
