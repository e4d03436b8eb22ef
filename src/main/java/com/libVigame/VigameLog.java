/*
 * Debug logging that writes to Logcat only while debugConfig.enableDebug is set, which
 * VigameLoader takes from the debuggable flag.
 */
package com.libVigame;

import android.util.Log;

import unnamed.DebugConfig;

public class VigameLog {
    public static final DebugConfig debugConfig = new DebugConfig();

    public static void d(String tag, String msg) {
        if (debugConfig.enableDebug) {
            Log.d(tag, msg);
        }
    }
}
