/*
 * Plays a short beep from a raw resource on a new MediaPlayer at low volume. It also acts as a zzg
 * whose zza_4 hands the stored application context and enabled flag to an
 * HsdpDeepLinkServiceFactory method. The constructor taking a CaptureActivity keeps that
 * activity's application context and leaves enabled true; the other constructor takes both values
 * directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.obbetor.wifianalyzer.R;

import java.io.IOException;

public final class BeepPlayer implements zzg {
    public final Context appContext;
    public boolean enabled = true;

    public BeepPlayer(CaptureActivity captureActivity) {
        // Stream 3 is AudioManager.STREAM_MUSIC, so the activity's volume keys control the music
        // stream.
        captureActivity.setVolumeControlStream(3);
        this.appContext = captureActivity.getApplicationContext();
    }

    public void playBeep() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).build());
        mediaPlayer.setOnCompletionListener(new BeepCompletionListener());
        mediaPlayer.setOnErrorListener(new BeepErrorListener());
        try {
            AssetFileDescriptor descriptor = this.appContext.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } finally {
                descriptor.close();
            }
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.w("qu", e);
            // The player was never started, so it is reset and released here rather than left to
            // the listeners.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    @Override // com.google.android.gms.internal.playcore_hsdp.zzg
    public Object zza_4() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0(this.appContext, this.enabled);
    }

    public BeepPlayer(Context context, boolean z) {
        this.appContext = context;
        this.enabled = z;
    }
}
