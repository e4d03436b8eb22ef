/*
 * Registry of social agents keyed by id, created on first use, with only AGENT_MI registered. The
 * login variants post tasks to the main looper and return at once, while updateUserInfo runs on
 * the caller's thread.
 */
package com.libSocial;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import unnamed.AgentLoginTask;
import unnamed.AgentLoginWithCallbackTask;
import unnamed.AgentLoginWithIdTask;

public class SocialManager {
    public static final int AGENT_MI = 1;

    private static SocialManager instance;

    private final HashMap<Integer, BaseSocialAgent> agents = new HashMap<>();

    private SocialManager() {
        agents.put(AGENT_MI, new MiSocialAgent());
    }

    public static synchronized SocialManager getInstance() {
        if (instance == null) {
            instance = new SocialManager();
        }
        return instance;
    }

    public BaseSocialAgent getAgent(int agentId) {
        return agents.get(agentId);
    }

    /**
     * Each overload builds a new main-looper Handler and posts to it, so the login starts later on
     * the UI thread, even when called from that thread.
     */
    public void login(int agentId) {
        new Handler(Looper.getMainLooper()).post(new AgentLoginTask(this, agentId));
    }

    public void login(int agentId, int callbackType) {
        new Handler(Looper.getMainLooper()).post(new AgentLoginWithIdTask(this, agentId, callbackType));
    }

    public void login(int agentId, SocialResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new AgentLoginWithCallbackTask(this, agentId, callback));
    }

    public void updateUserInfo(int agentId, SocialResultCallback callback) {
        BaseSocialAgent agent = getAgent(agentId);
        if (agent != null) {
            agent.updateUserInfo(callback);
        } else {
            // An unknown id still gets an answer: a null result, which the callback must handle.
            callback.onResult(null);
        }
    }
}
