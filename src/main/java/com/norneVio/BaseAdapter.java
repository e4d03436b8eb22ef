/*
 * Contract each ad adapter fulfils for ADManager, which calls setActivity, then init, then
 * forwards ad calls by name. Subclasses call onInitFinish when ready; initFinished is
 * package-visible so ADManager can read it.
 */
package com.norneVio;

import android.app.Activity;

public abstract class BaseAdapter {
    protected Activity mActivity;
    boolean initFinished;

    public abstract boolean init(Activity activity);

    public abstract void loadAD(ADParam param);

    public abstract void checkAd(ADParam param);

    public abstract void openAD(ADParam param);

    public abstract void closeAD(ADParam param);

    public abstract void loadAdSource(ADSourceParam param);

    public abstract String getName();

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    protected void onInitFinish() {
        initFinished = true;
    }
}
