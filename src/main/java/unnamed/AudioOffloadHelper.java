/*
 * Asks the platform AudioManager whether a format with given attributes can be offloaded and wraps
 * the answer in an OffloadSupport value. A platform result of zero returns the shared UNSUPPORTED
 * value. Any other result builds a supported value field by field.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class AudioOffloadHelper {
    public static OffloadSupport getOffloadSupport(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean allowed) {
        int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
        if (playbackOffloadSupport == 0) {
            return OffloadSupport.UNSUPPORTED;
        }
        OffloadSupportBuilder builder = new OffloadSupportBuilder();
        builder.supported = true;
        int sdkInt = ValueUtil.sdkInt;
        // Gapless support needs both an SDK level above 32 and the platform result 2, which
        // AudioManager uses for gapless offload. For example, result 1 on SDK 33 gives supported
        // but not gapless.
        builder.gaplessSupported = sdkInt > 32 && playbackOffloadSupport == 2;
        builder.allowed = allowed;
        return builder.build();
    }
}
