/*
 * Keeps the user's agreement flag in the "protocol" preferences and opens the agreement and
 * privacy pages through GameHelper.
 */
package com.libExtention;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.extra.GameHelper;

public class ProtocolUtil {
    private static ProtocolUtil instance;

    private Context context;
    public ProtocolCallBack protocolCallBack;

    public interface ProtocolCallBack {
        void onUserAgree();
    }

    /**
     * Creates the singleton on first use, and on every call rebinds it to the caller's application
     * context, so the stored context never holds an activity.
     */
    public static synchronized ProtocolUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ProtocolUtil();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("protocol", Context.MODE_PRIVATE);
    }

    public boolean isUserAgree() {
        // Stays false until userAgree has written the flag.
        return prefs().getBoolean("user_agree", false);
    }

    public void userAgree() {
        prefs().edit().putBoolean("user_agree", true).apply();
    }

    public static void openUserAgreement() {
        GameHelper.getInstance().openUserAgreement();
    }

    public static void openPrivacyPolicy() {
        GameHelper.getInstance().openPrivacyPolicy();
    }
}
