/*
 * Opens a data-collection session with the tag server at most once per session id held by
 * ProfileManager. startSession stores viewId and appId in fields so that getPostBody can include
 * them. The body carries the site, customer, OS, device, session, view and application ids, plus
 * each unique id as a visitor attribute. On a reply it records the returned customer id and
 * session id and stamps them onto the visit created for this session.
 */
package com.ixnotec.profile;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.interfaces.PostRequest;
import com.ixnotec.profile.profilepojo.Profile;
import com.ixnotec.profile.profilepojo.Visit;
import com.ixnotec.util.Util;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartSessionRequest extends PostRequest {
    private static final String DCAPI_SESSION_PATH = "/tagserver/v1/dataCollection/startSession";
    String viewId;
    String appId;

    public void startSession(String viewId, String appId, final OnSuccessListener<Response>
            successListener, final OnErrorListener errorListener) {
        this.viewId = viewId;
        this.appId = appId;
        // A held session id means a session is already open, so no request is sent, no visit is
        // added and success is reported with a 200 at once.
        if (ProfileManager.getInstance().getSessionId() != null) {
            Response response = new Response();
            response.setStatusCode(200);
            successListener.onResponse(response);
            return;
        }
        // The visit is added to the profile, with frequency increased by one, only when a new
        // session is requested.
        final Visit visit = createVisitInstance();
        // The fixed path is appended to the tag server base URL; for example, base B gives
        // B/tagserver/v1/dataCollection/startSession.
        StringBuilder dcApi = getNuanInst().getTagServerURL().append(StartSessionRequest.DCAPI_SESSION_PATH);
        sendRequest(dcApi.toString(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Response response_ = new Response();
                JSONObject json;
                try {
                    json = new JSONObject(response);
                    // getString throws JSONException when tcCustomerId or sessionId is missing.
                    // That reports a 500 to errorListener, and the visit then stays in the profile
                    // without a session id.
                    getNuanInst().setCustomerID(json.getString("tcCustomerId"));
                    String sessionId = json.getString("sessionId");
                    ProfileManager.getInstance().setSessionId(sessionId);
                    visit.setSessionID(sessionId);
                    // Start and update times are reset to when the reply arrived, replacing the
                    // times set when the visit was created.
                    long now = System.currentTimeMillis();
                    visit.setStartDate(now);
                    visit.setLastUpdatedDate(now);
                    response_.setStatusCode(200);
                    successListener.onResponse(response_);
                } catch (JSONException e) {
                    Log.e("Nuance ProfileAPI", e.getMessage());
                    response_.setStatusCode(500);

                    errorListener.onErrorResponse(response_);
                }
            }
        }, errorListener);

    }

    @Override
    protected String getBodyContentType() {
        return "application/json";
    }

    @Override
    protected byte[] getPostBody() {
        JSONObject json = new JSONObject();
        try {
            json.put("siteID", getNuanInst().getSiteID());

            if (getNuanInst().getCustomerID() != null) {
                json.put("tcCustomerID", getNuanInst().getCustomerID());
            }
            // Dots in the release become underscores: release 8.1 is sent as Android_8_1, while
            // createVisitInstance stores Android_8.1 on the visit.
            json.put("OS", "Android_" + Build.VERSION.RELEASE.replace(".", "_"));
            json.put("deviceType", Util.getDeviceName());
            String sessionId = ProfileManager.getInstance().getSessionId();
            if (sessionId != null)
                json.put("sessionID", sessionId);

            if (viewId != null && !viewId.isEmpty()) {
                json.put("viewID", viewId);
            }
            if (appId != null && !appId.isEmpty()) {
                json.put("applicationID", appId);
            }
            JSONArray attributes = new JSONArray();
            // Each unique id becomes one attribute flagged as a visitor attribute and an external
            // customer id; the array is added to the body only if it has entries.
            for (Map.Entry<String, String> entry : ProfileManager.getInstance().getUniqueIds().entrySet()) {
                JSONObject att = new JSONObject();
                att.put("name", entry.getKey());
                att.put("value", entry.getValue());
                att.put("attributeType", "visitorAttribute");
                att.put("externalCustomerID", "yes");
                attributes.put(att);
            }
            if (attributes.length() > 0) {
                json.put("attributes", attributes);
            }
        } catch (JSONException jsone) {
            Log.e("Nuan Vistor Profile", jsone.getMessage());

        }
        return json.toString().getBytes();
    }

    @Override
    protected void appendQueryParam(Uri.Builder builder) {
    }

    @Override
    protected void appendPostBody(Map<String, String> params) {

    }

    private Visit createVisitInstance() {
        Visit visit = new Visit();
        visit.setOS("Android_" + Build.VERSION.RELEASE);
        visit.setDeviceType(Util.getDeviceName());
        visit.setStartDate(System.currentTimeMillis());
        visit.setLastUpdatedDate(System.currentTimeMillis());
        Profile profile = ProfileManager.getInstance().getProfile();
        // Appended to the shared profile before the request is sent, so the visit stays in the
        // profile even if the request fails.
        profile.getVisitsContainer().getVisits().add(visit);
        profile.getGenInfo().setFrequency(profile.getGenInfo().getFrequency() + 1);
        return visit;
    }

    /**
     * Picks Tablet or Phone from the isTablet boolean resource of the context's resources.
     */
    private String getType() {
        if ((getNuanInst().getContext().getResources().getBoolean(R.bool.isTablet))) {
            return "Tablet";
        } else {
            return "Phone";
        }
    }
}
