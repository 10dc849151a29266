/*
 * Wraps another okio FileSystem and forwards each overridden call to it, changing three of them.
 * sink first creates any missing ancestor directories of the file. list returns the delegate's
 * entries sorted, and metadataOrNull rebuilds the metadata of symlinks. While creating
 * directories, existence checks go through this class's own metadataOrNull, but the directories
 * themselves are created on the delegate directly.
 */
package app.cache

import okio.FileHandle
import okio.FileMetadata
import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink
import okio.Source

/**
 * A file system that forwards every call to [delegate]. It creates missing parent directories
 * before opening a sink and returns directory listings sorted.
 */
class DelegatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {
    /**
     * Unlike sink, this does not create missing parent directories.
     */
    override fun appendingSink(file: Path, mustExist: Boolean): Sink {
        return delegate.appendingSink(file, mustExist)
    }

    override fun atomicMove(source: Path, target: Path) {
        delegate.atomicMove(source, target)
    }

    override fun createDirectory(dir: Path, mustCreate: Boolean) {
        delegate.createDirectory(dir, mustCreate)
    }

    override fun delete(path: Path, mustExist: Boolean) {
        delegate.delete(path, mustExist)
    }

    /**
     * Copies the listing into a mutable list and sorts it by Path's natural ordering, so callers
     * get the same order whatever order the delegate returns.
     */
    override fun list(dir: Path): List<Path> {
        val result = delegate.list(dir).toMutableList()
        result.sort()
        return result
    }

    override fun metadataOrNull(path: Path): FileMetadata? {
        // A null from the delegate stays null. For a symlink, a new FileMetadata is built from the
        // delegate's values, passed positionally in the constructor's order; any other metadata is
        // returned as is.
        return delegate.metadataOrNull(path)?.let { metadata ->
            metadata.symlinkTarget?.let { symlinkTarget ->
                val isFile = metadata.isRegularFile
                val isDirectory = metadata.isDirectory
                val symlinkTarget = symlinkTarget
                val size: Long? = metadata.size
                val createdAtMillis: Long? = metadata.createdAtMillis
                val lastModifiedAtMillis: Long? = metadata.lastModifiedAtMillis
                val lastAccessedAtMillis: Long? = metadata.lastAccessedAtMillis
                val extras = metadata.extras
                FileMetadata(
                    isFile,
                    isDirectory,
                    symlinkTarget,
                    size,
                    createdAtMillis,
                    lastModifiedAtMillis,
                    lastAccessedAtMillis,
                    extras
                )
            } ?: metadata
        }
    }

    override fun openReadOnly(file: Path): FileHandle {
        return delegate.openReadOnly(file)
    }

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        file.parent?.let { parent ->
            // Walk up until we find a parent directory that exists.
            val directoriesToCreate = ArrayDeque<Path>()
            // Example: for /a/b/c/file where only /a exists, the loop puts /a/b/c and then /a/b at
            // the front, giving [/a/b, /a/b/c], and stops at /a; those are then created parent
            // first. A file with no parent creates nothing.
            var furthestExistentParent: Path? = parent
            while (furthestExistentParent != null && !exists(furthestExistentParent)) {
                directoriesToCreate.addFirst(furthestExistentParent)
                furthestExistentParent = furthestExistentParent.parent
            }

            // Make directories from the furthest parent to the direct parent.
            for (directory in directoriesToCreate) {
                delegate.createDirectory(directory)
            }
        }

        return delegate.sink(file, mustCreate)
    }

    override fun source(file: Path): Source {
        return delegate.source(file)
    }

    override fun toString() = "${this::class.simpleName}($delegate)"
}
