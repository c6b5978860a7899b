package com.ixnotec.chat;

import android.net.Uri;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.SurveyUrlResponse;
import com.ixnotec.chat.interfaces.GetRequest;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the post-chat survey of the current engagement.
 */
public class SurveyURLAPI extends GetRequest {
    private static final String SURVEY_PATH = "/engagementAPI/v2/customer/survey";

    public void getSurveyData(final OnSuccessListener<SurveyUrlResponse> success, final OnErrorListener errorListener) {
        get(SURVEY_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    SurveyUrlResponse response = new SurveyUrlResponse();
                    response.setStatusCode(HttpURLConnection.HTTP_OK);
                    response.setRawData(body);
                    response.setSurveyUrl(json.getString("surveyURL"));
                    response.setSurveyLaunchData(json.optString("surveyLaunchData"));
                    if (success != null) {
                        success.onResponse(response);
                    }
                } catch (JSONException e) {
                    if (errorListener != null) {
                        com.ixnotec.chat.Responses.Response error = new com.ixnotec.chat.Responses.Response();
                        error.setStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
                        error.setMessage(e.getMessage());
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        }, errorListener);
    }

    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        builder.appendQueryParameter("engagementID", getNuanInst().getEngagementID());
        builder.appendQueryParameter("siteID", getNuanInst().getSiteID());
    }
}
