/*
 * Implements Volley's success callback for JSON object responses. The body only casts the
 * delivered object and takes no further action.
 */
package app.network;

import org.json.JSONObject;

import com.android.volley.Response;

public final class JsonResponseListener implements Response.Listener<JSONObject> {
    @Override
    public final void onResponse(JSONObject obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
