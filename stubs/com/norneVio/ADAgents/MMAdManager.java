// Stands in for the store's ad network: keeps each request and shows nothing.
package com.norneVio.ADAgents;

import android.app.Activity;

import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each call in a public list on one shared instance and shows no ad, so tests can read
 * back what was asked.
 */
public class MMAdManager {
    private static final MMAdManager instance = new MMAdManager();

    public final List<Activity> inits = new ArrayList<>();
    public final List<ADParam> loads = new ArrayList<>();
    public final List<ADParam> opens = new ArrayList<>();
    public final List<ADParam> closes = new ArrayList<>();
    public final List<ADSourceParam> sourceLoads = new ArrayList<>();
    public final List<String[]> splashes = new ArrayList<>();

    public static MMAdManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        inits.add(activity);
    }

    public void loadAD(ADParam param) {
        loads.add(param);
    }

    public void openAD(ADParam param) {
        opens.add(param);
    }

    public void closeAD(ADParam param) {
        closes.add(param);
    }

    public void loadAdSource(ADSourceParam param) {
        sourceLoads.add(param);
    }

    public void openSplash(String type, String spaceId, String x1, String y1) {
        splashes.add(new String[]{type, spaceId, x1, y1});
    }
}
