/*
 * Routes ad requests from the ad framework to the MMAdManager singleton, which is initialised with
 * the loader's activity when setActivity runs and again before a splash opens. init reports
 * readiness at once without touching the manager.
 */
package com.norneVio.adapter;

import android.app.Activity;

import com.norneVio.ADAgents.MMAdManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseAdapter;
import com.libVigame.VigameLoader;

public class MMAdapter extends BaseAdapter {
    public String TAG = "MMAdapter";


    public static final String adapterName = "Mi";

    @Override
    public boolean init(Activity activity) {
        onInitFinish();

        return true;
    }

    @Override
    public void loadAD(ADParam param) {
        MMAdManager.getInstance().loadAD(param);
    }

    @Override
    public void checkAd(ADParam param) {
        // Does nothing for this adapter; no state is checked.
        return;
    }

    @Override
    public void openAD(ADParam param) {
        MMAdManager.getInstance().openAD(param);
    }

    @Override
    public void closeAD(ADParam param) {
        MMAdManager.getInstance().closeAD(param);
    }

    @Override
    public void loadAdSource(ADSourceParam param) {
        MMAdManager.getInstance().loadAdSource(param);
    }

    @Override
    public String getName() {
        return adapterName;
    }


    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        // The manager is given VigameLoader.mActivity, not the activity passed in.
        MMAdManager.getInstance().init(VigameLoader.mActivity);
    }

    public void openSplash(String type, String spaceId, String x1, String y1) {
        // Initialising first means the manager is set up with the loader's activity even if
        // setActivity has not run yet.
        MMAdManager.getInstance().init(VigameLoader.mActivity);
        MMAdManager.getInstance().openSplash(type, spaceId, x1, y1);
    }
}
