/*
 * Answers audio-output questions for a set of audio attributes, unwrapped from
 * AudioAttributesHolder to the platform AudioAttributes. getAudioProfiles gathers the
 * direct-playback profiles and merges their channel masks into one set per encoding. It then wraps
 * one EncodingChannels per encoding in the returned th. getAudioDevice returns the first device
 * the AudioManager reports for those attributes, or null.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class AudioProfileUtils {

    public static th getAudioProfiles(AudioManager audioManager, AudioAttributesHolder attributes) {
        android.media.AudioProfile[] audioProfiles =
                new android.media.AudioProfile[0];
        AudioAttributesQualifier frameworkAttr = attributes.getFrameworkAttributes();
        Object tmp = frameworkAttr.audioAttributes;
        tmp = (AudioAttributes)tmp;
        audioProfiles = audioManager.getDirectProfilesForAttributes((AudioAttributes) tmp).toArray(audioProfiles);
        AudioProfile audioProfile;
        HashMap<Integer, Set<Integer>> encodingToMaxChannelCountMap = new HashMap<>();
        // PCM 16-bit stereo is seeded first and never removed, so it appears in every result even
        // when no profile lists it. Masks from PCM 16-bit profiles are added to that seeded set.
        encodingToMaxChannelCountMap.put(AudioFormat.ENCODING_PCM_16BIT, new HashSet<>(fd7.b(AudioFormat.CHANNEL_OUT_STEREO)));
        for (int i = 0; i < audioProfiles.length; i++) {
            audioProfile = ConfigurableDispatcher.toAudioProfile(audioProfiles[i]);
            // Profiles with encapsulation type 1 are skipped outright, before their encoding is
            // looked at.
            if (audioProfile.getEncapsulationType() == 1) {
                continue;
            }
            int encoding = audioProfile.getFormat();
            // An encoding is kept if either check accepts it; one rejected by both contributes
            // nothing.
            if (!ValueUtil.acceptsEncoding(encoding)
                    && !th.e.containsKey(encoding)) {
                continue;
            }
            Set<Integer> newMasks;
            // Profiles that share an encoding are unioned. For example, two profiles with the same
            // encoding, one listing stereo and one 5.1 masks, give a single set built from both
            // profiles' masks.
            if (encodingToMaxChannelCountMap.containsKey(encoding)) {
                newMasks= encodingToMaxChannelCountMap.get(encoding);
                newMasks.addAll(fd7.b(audioProfile.getChannelMasks()));
            }
            else {
                newMasks = new HashSet<>(fd7.b(audioProfile.getChannelMasks()));
                encodingToMaxChannelCountMap.put(encoding, newMasks);
            }
        }

        b82 listBuilder = f82.q();
        // The map is a HashMap, so the order of EncodingChannels follows hashing, not the order in
        // which profiles were reported.
        for (Map.Entry<Integer, Set<Integer>> entry : encodingToMaxChannelCountMap.entrySet()) {
            int encoding = entry.getKey();
            Set<Integer> value = entry.getValue();
            listBuilder.a(new EncodingChannels(encoding, value));
        }

        oe4 list = listBuilder.g();
        return new th(list);
    }
    @Nullable
    public static AudioDeviceWrapper getAudioDevice(AudioManager audioManager, AudioAttributesHolder attributes) {
        AudioDeviceInfo[] devices;
        // A RuntimeException from the query is caught and treated like an empty result, so the
        // method returns null.
        try {
            AudioAttributesQualifier frameworkAttr = attributes.getFrameworkAttributes();
            Object tmp = frameworkAttr.audioAttributes;
            tmp = (AudioAttributes)tmp;
            devices = audioManager.getAudioDevicesForAttributes((AudioAttributes) tmp).toArray(new AudioDeviceInfo[0]);
        } catch (RuntimeException e) {
            return null;
        }

        AudioDeviceWrapper size;
        // Only the first reported device is wrapped; any later ones are ignored.
        if (devices.length > 0) {
            size = new AudioDeviceWrapper(devices[0]);
        } else {
            return null;
        }
        return size;
    }
}
