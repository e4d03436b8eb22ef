/*
 * Redeems a key against the URL in the cdkey_url meta-data entry and returns the server's message.
 * use does a blocking GET, so it belongs off the main thread; useAsync runs it on a CdKeyUseThread
 * that receives the callback.
 */
package com.vigame;

import com.google.extra.platform.Utils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import unnamed.CdKeyUseThread;

public class CDKey {

    public interface DhmCallback {
        void onFinish(DhmData data);
    }

    public static class DhmData {
        public String message;
    }

    public static DhmData use(String key) {
        DhmData data = new DhmData();
        try {
            // The key is URL-encoded as UTF-8, so a key such as "a b" is sent as key=a+b.
            URL url = new URL(Utils.getMetaData("cdkey_url") + "?key=" + URLEncoder.encode(key, "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10000 ms, so a stalled connect or read fails after 10 seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                StringBuilder body = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                // Reply lines are joined without separators before parsing, and the message field
                // must be present.
                data.message = new JSONObject(body.toString()).getString("message");
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            // Any failure, whether network, parsing or a missing field, yields this fixed
            // retry-later message, so callers get a message rather than an exception.
            data.message = "兑换失败，请稍后重试";
        }
        return data;
    }

    public static void useAsync(String key, DhmCallback callback) {
        new CdKeyUseThread(key, callback).start();
    }
}
