// Stands in for the ad SDK's device queries (stream volumes).
package com.unity3d.splash.services.core.device;

import android.content.Context;
import android.media.AudioManager;

public class Device {
    public static Context context;

    public static int getStreamMaxVolume(int streamType) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(streamType);
    }
}
