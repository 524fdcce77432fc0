/*
 * Wraps a SampleSource and moves its timeline by offsetUs. Read buffers have the offset added to
 * timeUs, and skip targets have it subtracted before they reach the inner stream.
 */
package unnamed;

public final class OffsetSampleStream2 implements SampleSource {
   public final long offsetUs;
   public final SampleSource stream;

   public OffsetSampleStream2(SampleSource sampleStream, long offsetUs) {
      this.stream = sampleStream;
      this.offsetUs = offsetUs;
   }

   @Override
   public final boolean isReady() {
      return this.stream.isReady();
   }

   @Override
   public final int readData(FormatHolder formatHolder, InputBuffer decoderInputBuffer, int readFlags) {
      int result = this.stream.readData(formatHolder, decoderInputBuffer, readFlags);
      // Only a -4 result shifts timeUs; other results pass through unchanged. With offsetUs 1000,
      // a buffer at 5000 comes out at 6000.
      if (result == -4) {
         decoderInputBuffer.timeUs += this.offsetUs;
      }

      return result;
   }

   @Override
   public final void maybeThrowError() {
      this.stream.maybeThrowError();
   }

   @Override
   public final int skipData(long positionUs) {
      return this.stream.skipData(positionUs - this.offsetUs);
   }
}
