/*
 * Static bridge from callers that use SocialCallBack maps to SocialManager: each call wraps the
 * caller's callback in an adapter object and hands it to SocialManager. loginAndGetUserInfo only
 * starts a login, passing agentId, the callback and params to the UserInfoUpdateCallback it
 * registers.
 */
package com.vigame.social;

import com.libSocial.SocialManager;

import java.util.HashMap;

import unnamed.SocialCallbackAdapter;
import unnamed.SocialCallbackForwarder;
import unnamed.UserInfoUpdateCallback;

public class SocialNative {

    public interface SocialCallBack {
        void onResult(HashMap<String, String> result);
    }

    public static void login(int agentId, SocialCallBack callBack) {
        SocialManager.getInstance().login(agentId, new SocialCallbackAdapter(callBack));
    }

    public static void updateUserInfo(int agentId, SocialCallBack callBack) {
        SocialManager.getInstance().updateUserInfo(agentId, new SocialCallbackForwarder(callBack));
    }

    public static void loginAndGetUserInfo(int agentId, HashMap<String, String> params, SocialCallBack callBack) {
        SocialManager.getInstance().login(agentId, new UserInfoUpdateCallback(agentId, callBack, params));
    }
}
