/*
 * Runs one player action chosen by kind. Kinds 0 to 6 each call a different no-argument method on
 * the object in player.g. Every other kind computes a volume from player.b and pushes it to the
 * object reached through player.i. Field g is read only when run executes, so a null there at that
 * moment drops the call.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzcij;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzno;

import java.io.IOException;

public final class PlayerEventRunnable implements Runnable {
   public final int kind;
   public final zzcix player;

   public PlayerEventRunnable(zzcix player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      zzcix player = this.player;
      zzcht listener;
      switch(kind) {
      case 0:
         listener = player.g;
         if (listener != null) {
            listener.f();
         }
         break;
      case 1:
         listener = player.g;
         if (listener != null) {
            listener.m();
         }
         break;
      case 2:
         listener = player.g;
         if (listener != null) {
            listener.i();
         }
         break;
      case 3:
         listener = player.g;
         if (listener != null) {
            listener.g();
         }
         break;
      case 4:
         listener = player.g;
         if (listener != null) {
            listener.h();
         }
         break;
      case 5:
         listener = player.g;
         if (listener != null) {
            listener.e();
         }
         break;
      case 6:
         listener = player.g;
         if (listener != null) {
            listener.k();
         }
         break;
      default:
         zzcij settings = player.b;
         boolean muted = settings.e;
         // Volume is 0 unless settings.c is set; then it is 0 if muted, else settings.f. For
         // example, c true, muted false and f 0.5 give 0.5, while c false gives 0 whatever f is.
         float volume = 0.0F;
         float unmutedVolume = muted ? 0.0F : settings.f;
         if (settings.c) {
            volume = unmutedVolume;
         }

         zzcku exoPlayer = player.i;
         if (exoPlayer != null) {
            try {
               // Keeps the IOException handler below reachable for the compiler.
               if (false) {
                  throw (IOException) null;
               }
               zzno internalPlayer = exoPlayer.i;
               // A null exoPlayer.i skips both calls silently, with no log, unlike a null
               // player.i.
               if (internalPlayer != null) {
                  internalPlayer.c.b();
                  internalPlayer.b.b(volume);
               }
            } catch (IOException e) {
               int ignored = zze.zza;
               zzo.zzj("", e);
            }
         } else {
            int ignored = zze.zza;
            zzo.zzi("Trying to set volume before player is initialized.");
         }
      }

   }
}
