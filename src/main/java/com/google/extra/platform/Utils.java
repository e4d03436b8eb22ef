/*
 * Static helpers over one Context stored by init, which must run before any other method here.
 * They cover manifest meta-data lookups, a connectivity check, the default locale's country and
 * the secure ANDROID_ID.
 */
package com.google.extra.platform;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.Locale;

public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
        try {
            // The app's own info comes without the manifest's <meta-data>: the settings are kept on it here.
            ctx.getApplicationInfo().metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception, so callers of init need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static String getMetaData(String key) {
        // String.valueOf turns meta-data that isn't a string into text, so an integer 42 comes
        // back as "42"; a key that is absent gives null.
        Object value = context.getApplicationInfo().metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static int get_net_state() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns 1 only when there is an active network that reports connected; no active
        // network, or one still connecting, gives 0.
        return info != null && info.isConnected() ? 1 : 0;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String get_prjid() {
        return getMetaData("prjid");
    }

    public static String get_imei() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
