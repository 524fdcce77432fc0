/*
 * Tracks one cache key: two clean files named key.0 and key.1 and their key.N.tmp counterparts,
 * all resolved in the cache directory. snapshot opens a source on each clean file, wrapping each
 * in a SnapshotSource tied to the cache and this entry and counting it in sequenceNumber unless
 * concurrent reads are allowed, then hands the sources with a copy of the lengths to a
 * TrackedSnapshot. A missing clean file closes what was opened, removes the entry from the cache
 * and yields null.
 */
package unnamed;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

public final class DiskLruEntry {
    
    public final SyncTarget cache;
    public TaskHandle currentEditor;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public final String key;
    public boolean readable;
    public boolean zombie;
    public int sequenceNumber;
    public long version;
    
    public DiskLruEntry(SyncTarget cache, String key) {
        // Fails with NullPointerException on a null key before anything is built; cache is checked
        // the same way below.
        key.getClass();
        this.cache = cache;
        this.key = key;
        cache.getClass();

        this.lengths = new long[2];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int prefixLength = builder.length();

        // For key "img" this yields img.0, img.0.tmp, img.1 and img.1.tmp; setLength trims back to
        // "img." after each pass.
        for(int i = 0; i < 2; ++i) {
            builder.append(i);
            ArrayList files = this.cleanFiles;
            CacheFile file = this.cache.directory.resolve(builder.toString());
            files.add(i, file);
            builder.append(".tmp");
            files = this.dirtyFiles;
            file = this.cache.directory.resolve(builder.toString());
            files.add(i, file);
            builder.setLength(prefixLength);
        }

    }

    public final TrackedSnapshot snapshot() throws CloneNotSupportedException {
        TimeZone timeZone = TimeZoneHolder.TIME_ZONE;
        if (this.readable) {
            SyncTarget cache = this.cache;
            // Without concurrent reads, an entry being edited or marked zombie yields no snapshot.
            if (!cache.concurrentReadsAllowed && (this.currentEditor != null || this.zombie)) {
                return null;
            }
        } else {
            return null;
        }

        ArrayList streams = new ArrayList();
        // The copy keeps the snapshot's lengths fixed even if the entry's array changes later.
        long[] lengths = (long[]) this.lengths.clone();
        int i = 0;

        try {
            // the file system throws this without declaring it
            if (false) {
                throw (FileNotFoundException) null;
            }
            for (int count = 2; i < count; ++i) {
                ArrayList files = this.cleanFiles;
                ByteSource input = this.cache.fileSystem.source((CacheFile) files.get(i));
                if (!this.cache.concurrentReadsAllowed) {
                    ++this.sequenceNumber;
                    input = new SnapshotSource(input, this.cache, this);
                }

                streams.add(input);
            }
        } catch (FileNotFoundException e) {
            // Sources opened before the failure are closed so none stay open; the entry is then
            // dropped and any error from removing it is ignored.
            int size = streams.size();
            for (int index = 0; index < size; index++) {
                CloseUtils.closeQuietly((Closeable) streams.get(index));
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                this.cache.removeEntry(this);
            } catch (IOException ignored) {
            }

            return null;
        }

        return new TrackedSnapshot(this.cache, this.key, this.version, streams, lengths);
    }

}
