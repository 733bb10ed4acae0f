/*
 * Builds a disk cache from a size limit, directory, file system and coroutine dispatcher, and
 * keeps the file system as a field for callers.
 */
package app.cache;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;

public final class DiskCacheFactory implements CacheFactory {
    public final DiskCache cache;
    public final FileSystem fileSystem;

    public DiskCacheFactory(long maxSize, Path directory, ForwardingFileSystem fileSystem, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystem;
        // maxSize is the first constructor parameter but goes last in the DiskCache call.
        this.cache = new DiskCache(fileSystem, directory, dispatcher, maxSize);
    }
}
