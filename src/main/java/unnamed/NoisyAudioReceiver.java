/*
 * Reacts to the audio-becoming-noisy broadcast by posting itself to the handler, so the work runs
 * on that handler's thread. When run, it does nothing unless audioController.active is set;
 * otherwise it calls setPlayback(-1, 3, false) on the player held at that moment.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {

    public final AudioState audioController;
    public final Handler handler;
    public final PlayerHolder playerHolder;

    public NoisyAudioReceiver(AudioState audioController, Handler handler, PlayerHolder playerHolder) {
        super();
        this.audioController = audioController;
        this.handler = handler;
        this.playerHolder = playerHolder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Any other action is ignored, and onReceive returns without doing the work itself.
            handler.post(this);
        }
    }

    @Override
    public final void run() {
        if (!audioController.active) {
            return;
        }

        // The player is read when the task runs, not when the broadcast arrives, so a player
        // swapped in between is the one that gets called.
        PlaybackEngine player = playerHolder.player;
        int state = PlaybackEngine.DEFAULT_STATE;
        player.setPlayback(-1, 3, false);
    }
}
