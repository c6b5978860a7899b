package app.network;

import org.json.JSONObject;

import w4.q_2;

/**
 * Ignores every successful response; the cast only fails if the payload is not a JSONObject.
 */
public final class JsonResponseListener implements q_2.b_2 {
    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
