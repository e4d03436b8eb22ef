// Stands in for the ad SDK's web request API (response header conversion).
package com.unity3d.splash.services.core.api;

import org.json.JSONArray;

import java.util.List;
import java.util.Map;

public class Request {
    public static JSONArray getResponseHeadersMap(Map<String, List<String>> headers) {
        JSONArray pairs = new JSONArray();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                pairs.put(new JSONArray().put(header.getKey()).put(value));
            }
        }
        return pairs;
    }
}
