/*
 * Queues event lines in memory and posts them to the URL in the app meta-data entry
 * event_report_url, each post on its own thread. addEvent queues a line and calls reportNext,
 * which joins every queued line with newlines into the events field of one JSON body and lets only
 * one batch be in flight at a time through isReporting. reportEvent instead posts a single line at
 * once while still queuing it. onReportSuccess drops the lines of a delivered batch, and
 * postRequest is the blocking HTTP POST helper.
 */
package com.libVigame;

import android.net.Uri;
import android.text.TextUtils;

import com.google.extra.platform.Utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.EventReportResponseHandler;
import unnamed.EventReportSuccessHandler;
import unnamed.NetPostReportTask;

public class ADEventReport {
    public interface NetResponseCallback {
        void onResult(String response);
    }

    private static final ADEventReport instance = new ADEventReport();
    /**
     * Shared between caller threads and response handlers; every access in this class holds the
     * instance lock.
     */
    public final LinkedList<String> events = new LinkedList<>();
    public final HashMap<String, String> reportParams = new HashMap<>();
    /**
     * Set when a batch is sent; nothing in this class clears it, and reportNext sends no further
     * batch until it is reset.
     */
    public volatile boolean isReporting;
    /**
     * Text of the batch in flight, the same string put into reportParams under events.
     */
    public String eventsData;
    // Lines of a failed batch wait here until a new line comes, so a failing server is not polled in a loop.
    private boolean hasNewEvents;

    public static ADEventReport getInstance() {
        return instance;
    }

    public void addEvent(String line) {
        synchronized (this) {
            events.add(line);
            hasNewEvents = true;
        }
        // Called after the lock is released; reportNext takes the lock itself.
        reportNext();
    }

    public void reportEvent(String line) {
        synchronized (this) {
            events.add(line);
        }
        // The single line is wrapped as {"events": line}, the same key the batch body uses.
        String value = new JSONObject(Collections.singletonMap("events", line)).toString();
        // No isReporting check, so this can run alongside a batch; the line also stays in events
        // and goes out again with the next batch unless it is removed first.
        send(value, new EventReportResponseHandler(this, line));
    }

    public synchronized void reportNext() {
        // A call while a batch is out, or with no line added since the last send, does nothing.
        if (isReporting || !hasNewEvents) {
            return;
        }
        isReporting = true;
        hasNewEvents = false;
        // Joins all queued lines, not only new ones, so undelivered lines from earlier batches are
        // sent again; for lines "a" and "b" the field is "a\nb".
        eventsData = TextUtils.join("\n", events);
        reportParams.put("events", eventsData);
        send(new JSONObject(reportParams).toString(), new EventReportSuccessHandler(this));
    }

    private void send(String value, NetResponseCallback callback) {
        // The whole JSON body is URI-encoded and handed, with the meta-data URL, to a new thread
        // per send.
        new Thread(new NetPostReportTask(this, Utils.getMetaData("event_report_url"), Uri.encode(value), callback)).start();
    }

    /**
     * Sends body as UTF-8 with a form content type and returns the reply decoded as UTF-8, or an
     * empty string on any IOException, which includes HTTP error statuses because getInputStream
     * throws for them. The connection is released in finally on every path.
     */
    public static String postRequest(ADEventReport report, String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at end of stream; a count of 0 cannot occur with a non-empty
                // buffer.
                while ((n = in.read(buffer)) > 0) {
                    reply.write(buffer, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } catch (IOException e) {
            VigameLog.d("WBTJ", "postRequest failed: " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Lines queued after the batch was sent stay for the next one; LinkedList.remove drops the
     * first equal line, so each sent copy of a duplicate removes exactly one queued copy.
     */
    public static void onReportSuccess(ADEventReport report, String data) {
        synchronized (report) {
            for (String line : data.split("\n")) {
                report.events.remove(line);
            }
        }
    }
}
