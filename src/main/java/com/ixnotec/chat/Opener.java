package com.ixnotec.chat;

import android.net.Uri;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.interfaces.GetRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the opening line of a chat for the business rule of its launch parameters; the
 * listener gets null when there is none or the request fails.
 */
public class Opener extends GetRequest {
    private static final String OPENER_PATH = "/engagementAPI/v2/customer/opener";
    private final Map<String, String> engageParams;

    public interface OnOpenerReadyListener {
        void onOpenerReady(String opener);
    }

    private Opener(Map<String, String> engageParams) {
        this.engageParams = engageParams;
    }

    public static void getOpener(Map<String, String> engageParams, final OnOpenerReadyListener listener) {
        new Opener(engageParams).get(OPENER_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                String opener = null;
                try {
                    opener = new JSONObject(body).optString("opener", null);
                } catch (JSONException e) {
                    opener = null;
                }
                listener.onOpenerReady(opener);
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(com.ixnotec.chat.Responses.Response response) {
                listener.onOpenerReady(null);
            }
        });
    }

    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        if (engageParams == null) {
            return;
        }
        for (String key : new String[]{"siteID", "buID", "agID", "brID"}) {
            if (engageParams.get(key) != null) {
                builder.appendQueryParameter(key, engageParams.get(key));
            }
        }
    }
}
