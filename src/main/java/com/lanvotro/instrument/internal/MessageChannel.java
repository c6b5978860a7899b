package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public interface MessageChannel extends ConfigListener {

    void connect();

    void send(String type, JSONObject ev);

    /**
     * Fetches from a URL, where caller will process data provided back in the callback
     *
     * @param url      The request URL
     * @param callback Data processing callback
     */
    void fetchString(String url, NetworkMasker.QueryState data, Listener<String> callback);

    void fetchJson(String url, NetworkMasker.QueryState data, Listener<JSONObject> callback);
}
