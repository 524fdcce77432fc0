/*
 * Forwards each byte array it receives to PayloadHandler.process with a new zzavp, passing false
 * for mode 0 and true for every other mode, and always returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzavp;
import com.google.android.gms.internal.ads.zzgub;

public final class BytesCallback implements zzgub {
   public final int mode;
   public final PayloadHandler processor;

   public BytesCallback(PayloadHandler processor, int mode) {
      this.mode = mode;
      this.processor = processor;
   }

   @Override
   public final Object apply(Object input) {
      PayloadHandler result;
      switch (this.mode) {
         case 0:
            this.processor.process(new zzavp(), (byte[])input, false);
            break;
         default:
            this.processor.process(new zzavp(), (byte[])input, true);
      }

      result = null;
      return result;
   }
}
