/*
 * Registry of ad adapters keyed by their getName value, holding one MMAdapter. Each ad call looks
 * up the adapter by name and forwards to it, so a name that is not registered yields null and a
 * NullPointerException. init must run before the ad calls so each adapter has its activity.
 */
package com.norneVio;

import android.app.Activity;

import com.norneVio.adapter.MMAdapter;

import java.util.HashMap;

public class ADManager {
    private final HashMap<String, BaseAdapter> adapters = new HashMap<>();

    public ADManager() {
        MMAdapter adapter = new MMAdapter();
        adapters.put(adapter.getName(), adapter);
    }

    public void init(Activity activity) {
        for (BaseAdapter adapter : adapters.values()) {
            adapter.setActivity(activity);
            // setActivity comes first so mActivity is ready inside init; init's boolean result is
            // not used.
            adapter.init(activity);
        }
    }

    public void loadAD(String adapterName, ADParam param) {
        adapters.get(adapterName).loadAD(param);
    }

    public void checkAd(String adapterName, ADParam param) {
        adapters.get(adapterName).checkAd(param);
    }

    public void openAD(String adapterName, ADParam param) {
        adapters.get(adapterName).openAD(param);
    }

    public void closeAD(String adapterName, ADParam param) {
        adapters.get(adapterName).closeAD(param);
    }

    public void loadAdSource(String adapterName, ADSourceParam param) {
        adapters.get(adapterName).loadAdSource(param);
    }

    public void openSplash(String adapterName, String type, String spaceId, String x1, String y1) {
        ((MMAdapter) adapters.get(adapterName)).openSplash(type, spaceId, x1, y1);
    }

    /**
     * True as soon as any adapter has called onInitFinish.
     */
    public boolean isAwakenADSuitable() {
        for (BaseAdapter adapter : adapters.values()) {
            if (adapter.initFinished) {
                return true;
            }
        }
        return false;
    }
}
