// Stands in for the ad SDK's full-screen ad activity and the views it lays out by name.
package com.unity3d.splash.services.ads.adunit;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Lays out views by name from its public map; an unregistered name makes setViewFrame throw
 * NullPointerException.
 */
public class AdUnitActivity extends Activity {
    public final Map<String, View> views = new HashMap<>();

    public void setLayoutInDisplayCutoutMode(Integer mode) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = mode;
        getWindow().setAttributes(params);
    }

    public void setSystemUiVisibility(Integer flags) {
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void setViewFrame(String name, Integer left, Integer top, Integer width, Integer height) {
        View view = views.get(name);
        view.setX(left);
        view.setY(top);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
}
