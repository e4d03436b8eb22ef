/*
 * Opens titled WebDialog windows on the CoreManager context, one fresh dialog per call. Two
 * openers take the caller's URL, and two read it from manifest meta-data through Utils, so
 * Utils.init must have run before those two are called.
 */
package com.google.extra;

import com.google.extra.platform.Utils;
import com.libVigame.CoreManager;

public class GameHelper {
    private static final GameHelper instance = new GameHelper();

    public static GameHelper getInstance() {
        return instance;
    }

    public void openActivityWeb(String url) {
        show(url, "活动");
    }

    public void openBonusWeb(String url) {
        show(url, "福利");
    }

    public void openUserAgreement() {
        show(Utils.getMetaData("user_agreement_url"), "用户协议");
    }

    public void openPrivacyPolicy() {
        show(Utils.getMetaData("privacy_policy_url"), "隐私政策");
    }

    private void show(String url, String title) {
        new WebDialog(CoreManager.getInstance().getContext(), url, title).show();
    }
}
