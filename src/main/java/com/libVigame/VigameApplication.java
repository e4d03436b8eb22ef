/*
 * Application entry that hands process start-up to VigameLoader.onApplicationCreate after the
 * platform's own onCreate.
 */
package com.libVigame;

import android.app.Application;

public class VigameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VigameLoader.onApplicationCreate(this);
    }
}
