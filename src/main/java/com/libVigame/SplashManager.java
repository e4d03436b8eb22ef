package com.libVigame;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Covers the activity with a full-screen white view until removeSplash takes it off. Once
 * removeSplash has run, closed stays set, so a later openSplash does nothing; this matters when
 * removal comes before the open.
 */
public class SplashManager {
    private View splashView;
    private boolean closed;

    public void openSplash(Activity activity) {
        if (closed) {
            return;
        }
        splashView = new View(activity);
        splashView.setBackgroundColor(Color.WHITE);
        activity.addContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeSplash() {
        closed = true;
        if (splashView != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
            splashView = null;
        }
    }
}
