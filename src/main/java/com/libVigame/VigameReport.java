/*
 * Fires an event report as a GET on its own thread; category and event are appended unencoded, so
 * callers must pass URL-safe text.
 */
package com.libVigame;

import com.google.extra.platform.Utils;

import unnamed.UrlConnectRetryRunnable;

public class VigameReport {
    public static void reportEvent(String category, String event) {
        String url = Utils.getMetaData("report_url") + "?category=" + category + "&event=" + event;
        new Thread(new UrlConnectRetryRunnable(url)).start();
    }
}
