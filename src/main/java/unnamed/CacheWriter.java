/*
 * Writes one span of cache data to a file and registers it with a CacheSink. startWrite reserves
 * the byte range and evicts space while holding the sink's lock. It then picks one of ten numbered
 * subdirectories at random, names a file from the entry id, position and current time, and opens a
 * buffered stream on it. finishWrite flushes and closes that stream. Under the same lock it turns
 * the file into a SpanRecord, checks that the span fits the locked range and any known content
 * length, records it, and stores the content index. startWrite must run before finishWrite,
 * because finishWrite reads currentFile.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheWriter {

   /**
    * Holds the same object as bufferedStream while a write is open; it is null before the first
    * startWrite and after finishWrite, which is how finishWrite tells that no write is open.
    */
   public OutputStream outputStream;
   public ReusableOutputStream bufferedStream;
   /**
    * Length that finishWrite registers for the file; startWrite sets it to 0.
    */
   public long bytesWritten;
   public File currentFile;
   public DataRequest pendingEntry;
   public final CacheSink cache;
   /**
    * 5242880 bytes, which is 5 MiB.
    */
   public final long maxFileSize;
   public long entryOffset;
   /**
    * Upper bound per file used by startWrite; the reserved size is the smaller of this and the
    * bytes left in the request.
    */
   public long fileLimit;

   public CacheWriter(CacheSink cache) {
      // getClass() throws NullPointerException for a null sink, so a missing cache fails at
      // construction.
      cache.getClass();
      this.cache = cache;
      this.maxFileSize = 5242880L;
   }

   public final void finishWrite() throws IOException {
      OutputStream outputStream = this.outputStream;
      if (outputStream != null) {
         try {
            outputStream.flush();
         } catch (Throwable error) {
            // If flushing fails, the partial file is closed, forgotten and deleted before the
            // error is rethrown, so a half-written file never becomes a span.
            ValueUtil.closeQuietly(this.outputStream);
            this.outputStream = null;
            File file = this.currentFile;
            this.currentFile = null;
            file.delete();
            throw error;
         }
         ValueUtil.closeQuietly(this.outputStream);
         this.outputStream = null;
         File finishedFile = this.currentFile;
         this.currentFile = null;
         long length = this.bytesWritten;
         CacheSink cache = this.cache;
         // Registration runs under the sink's monitor, the same lock startWrite takes, so
         // reservation and span bookkeeping do not interleave.
         synchronized (cache) {
            // A file that no longer exists is dropped silently, with no span and no error.
            if (finishedFile.exists()) {
               // An empty file holds no data, so it is not registered in the cache
               if (length == 0) {
                  finishedFile.delete();
                  return;
               }
               SpanRecord span = SpanRecord.fromFile(finishedFile, length, -9223372036854775807L, cache.contentIndex);
               span.getClass();
               CachedEntry entry = cache.contentIndex.getOrAdd(span.key);
               entry.getClass();
               boolean locked = entry.isLocked(span.position, span.length);
               // The span's range is checked as locked on its entry before the span is added.
               Checks.checkState(locked);
               long contentLength = MetadataUtil.contentLength(entry.metadata);
               // A length of -1 means unknown, so only a known length bounds the span. For
               // example, position 100 with length 50 against a content length of 120 gives 150 >
               // 120 and fails.
               if (contentLength != -1) {
                  Checks.checkState(span.position + span.length <= contentLength);
               }
               // fileIndex may be null, and then no per-file record is kept; an IOException from
               // recording is rethrown wrapped in CacheIoException.
               if (cache.fileIndex != null) {
                  String name = finishedFile.getName();
                  try {
                     cache.fileIndex.record(span.length, span.lastTouchTimestamp, name);
                  } catch (IOException e) {
                     throw new CacheIoException(e);
                  }
               }
               cache.addSpan(span);
               try {
                  cache.contentIndex.store();
                  // notifyAll wakes every thread waiting on the sink's monitor once the span and
                  // index are stored.
                  cache.notifyAll();
               } catch (IOException e2) {
                  throw new CacheIoException(e2);
               }
            }
         }
      }
   }

   public final void startWrite(DataRequest request) throws FileNotFoundException, CacheIoException {
      long requestLength = request.length;
      // A known length reserves min(remaining, fileLimit). For example, length 10000, entryOffset
      // 4000 and fileLimit 5242880 give 6000. An unknown length stays -1.
      long bytesToWrite = requestLength == -1 ? -1L : Math.min(requestLength - this.entryOffset, this.fileLimit);
      CacheSink cache = this.cache;
      String key = request.key;
      int apiLevel = ValueUtil.apiLevel;
      // Absolute position in the content where this file's data starts.
      long position = request.position + this.entryOffset;
      File file;
      synchronized (cache) {
         cache.ensureInitialized();
         CachedEntry entry = cache.contentIndex.getOrAdd(key);
         entry.getClass();
         boolean locked = entry.isLocked(position, bytesToWrite);
         Checks.checkState(locked);
         // A deleted cache directory is recreated and the sink reinitialized before any file is
         // placed in it.
         if (!cache.cacheDir.exists()) {
            CacheSink.createDirectory(cache.cacheDir);
            cache.reinitialize();
         }
         SpanEvictor spanEvictor = cache.evictor;
         // Eviction to make room runs only for a known size; with -1 the evictor is only
         // null-checked.
         if (bytesToWrite != -1) {
            spanEvictor.evictUntil(cache, bytesToWrite);
         } else {
            spanEvictor.getClass();
         }
         // Files are spread over subdirectories named 0 to 9, chosen by nextInt(10).
         File directory = new File(cache.cacheDir, Integer.toString(cache.random.nextInt(10)));
         if (!directory.exists()) {
            CacheSink.createDirectory(directory);
         }
         long currentTimeMillis = System.currentTimeMillis();
         file = SpanRecord.fileFor(directory, entry.id, position, currentTimeMillis);
      }
      this.currentFile = file;
      // The file stream is opened after the sink's lock is released.
      FileOutputStream fileOutputStream = new FileOutputStream(this.currentFile);
      ReusableOutputStream reusableStream = this.bufferedStream;
      // The 20480-byte buffered stream is created on the first write and afterwards reset onto
      // each new file stream.
      if (reusableStream == null) {
         this.bufferedStream = new ReusableOutputStream(fileOutputStream, 20480);
      } else {
         reusableStream.reset(fileOutputStream);
      }
      this.outputStream = this.bufferedStream;
      this.bytesWritten = 0L;
   }
}
