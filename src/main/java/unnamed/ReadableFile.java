/*
 * Owns a file opened for reading and writing through a RandomAccessFile and its channel, with a
 * HandleWrapper that close releases. close runs its body once, guarded by the closed flag. delete
 * closes and then removes the file, throwing if removal fails. compact rewrites the file in place
 * through the same handle and may end in delete.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReadableFile implements Closeable {

    public final File file;
    public final long maxSize;

    public final FileHandle handle;
    public final HandleWrapper writer;

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public ReadableFile(File file, long maximumLen, BufferConfig bufferSize)
            throws IOException {
        this.file = file;
        // maxSize is the given limit plus the buffer size; for example, 1000 plus 64 gives 1064.
        maxSize = maximumLen + bufferSize.size;

        int mode = FileHandle.MODE;
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
        FileChannel channel = randomAccessFile.getChannel();
        // Forces file content to storage before the handles are built. Opening in "rwd" mode also
        // makes later content writes synchronous.
        channel.force(false);
        handle = new FileHandle(randomAccessFile, channel);
        writer = new HandleWrapper(1, handle);
    }

    @Override
    public final synchronized void close() throws IOException {
        if (closed.compareAndSet(false, true)) {
            writer.close();
        }
    }

    public final synchronized void delete() throws IOException {
        close();

        if (!file.delete()) {
            throw new IOException("Could not delete file: " + file);
        }
    }

    /**
     * Drops the part of the file before the current position and deletes the file once it is empty.
     */
    public final synchronized void compact() throws IOException {
        final FileHandle handle = this.handle;
        final FileChannel channel = handle.channel;
        final RandomAccessFile file = handle.file;

        /*
         * Move the rest of the file to its start.
         */
        final long baseOffset = file.getFilePointer();
        if (baseOffset != 0) {
            final long length = channel.size() - baseOffset;
            if (length > 0) {
                final byte[] bytes = new byte[(int) length];
                file.read(bytes);
                file.seek(0);
                // Truncating to the remaining length before writing leaves the file exactly that
                // size. With the pointer at 40 in a 100-byte file, 60 bytes move to the start and
                // the file ends at 60.
                channel.truncate(length);
                file.write(bytes);
                file.seek(0);

            } else {
                // Everything has been read, so the file is emptied here and then deleted below.
                channel.truncate(0);
            }
        }

        final boolean closedResourceFile = (this.handle.channel.size() == 0);
        if (closedResourceFile) {
            delete();
        }
    }

    @Override
    public final String toString() {
        return "ReadableFile{"
                + "file=" + file
                + '}';
    }
}
