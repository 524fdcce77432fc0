/*
 * Reads a stream of fixed-size payload chunks in which every chunk after the first is preceded by
 * a one-byte header and a metadata block. b removes the headers and metadata, passes non-empty
 * metadata to trackOutput as a timed sample, and returns only payload bytes to the caller. The
 * other methods forward to upstream, except a and zzd, which throw UnsupportedOperationException.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzhw;
import com.google.android.gms.internal.ads.zziq;
import com.google.android.gms.internal.ads.zzj;

import java.util.Map;
import java.util.Objects;

public final class PrefixedChunkSource implements zzhs {
   public final zzhs upstream;
   public final int chunkSize;
   public final byte[] headerBuffer;
   public final ChunkMetadataOutput trackOutput;
   /**
    * Payload bytes left in the current chunk; 0 means the next read starts with a header.
    */
   public int remainingInChunk;

   public PrefixedChunkSource(zzhs upstream, int chunkSize, ChunkMetadataOutput trackOutput) {
      zzguk.a(chunkSize > 0);
      this.upstream = upstream;
      this.chunkSize = chunkSize;
      this.trackOutput = trackOutput;
      this.headerBuffer = new byte[1];
      // Starting full means the stream opens with payload: no header is expected before the first
      // chunk.
      this.remainingInChunk = chunkSize;
   }

   @Override
   public final long a(zzhw dataSpec) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final int b(int offset, int length, byte[] target) {
      int chunkLength = this.remainingInChunk;
      zzj source = this.upstream;
      if (chunkLength == 0) {
         int bytesRead = 0;
         byte[] header = this.headerBuffer;
         if (source.b(0, 1, header) == -1) {
            return -1;
         }

         // The header byte gives the metadata length in units of 16 bytes.
         int metadataLength = (header[0] & 255) << 4;
         if (metadataLength != 0) {
            byte[] metadata = new byte[metadataLength];
            int read;

            // Upstream may return fewer bytes than asked, so reads repeat until the block is full;
            // a -1 partway ends the call with -1.
            for (int toRead = metadataLength; toRead > 0; toRead -= read) {
               read = source.b(bytesRead, toRead, metadata);
               if (read == -1) {
                  return -1;
               }

               bytesRead += read;
            }

            // Trailing zero bytes are padding.
            while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
               --metadataLength;
            }

            if (metadataLength > 0) {
               zzeu metadataBytes = new zzeu(metadata, metadataLength);
               ChunkMetadataOutput output = this.trackOutput;
               long timeUs;
               // After the first sample, time is the larger of the time source's largest timestamp
               // and baseTimeUs, so a sample never goes before the base.
               if (output.firstChunkWritten) {
                  timeUs = Math.max(output.timeSource.getLargestTimestampUs(true), output.baseTimeUs);
               } else {
                  timeUs = output.baseTimeUs;
               }

               int size = metadataBytes.B();
               zzaht sampleOutput = output.sampleOutput;
               Objects.requireNonNull(sampleOutput);
               sampleOutput.a(size, metadataBytes);
               sampleOutput.e(timeUs, 1, size, 0, null);
               output.firstChunkWritten = true;
            }
         }

         chunkLength = this.chunkSize;
         this.remainingInChunk = chunkLength;
      }

      // The read is capped at the chunk's remainder. With chunkSize 100, 30 left and length 50, at
      // most 30 bytes come back, and the next call reads a header.
      int read = source.b(offset, Math.min(chunkLength, length), target);
      if (read != -1) {
         this.remainingInChunk -= read;
      }

      return read;
   }

   @Override
   public final void c(zziq listener) {
      Objects.requireNonNull(listener);
      this.upstream.c(listener);
   }

   @Override
   public final Uri zzc() {
      return this.upstream.zzc();
   }

   @Override
   public final void zzd() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Map zzj() {
      return this.upstream.zzj();
   }
}
