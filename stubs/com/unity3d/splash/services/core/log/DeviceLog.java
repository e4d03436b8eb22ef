// Stands in for the ad SDK's logger; writes to android.util.Log.
package com.unity3d.splash.services.core.log;

import android.util.Log;

public class DeviceLog {
    private static final String TAG = "DeviceLog";

    public static void exception(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
