/*
 * Posts a customer activity to the activity endpoint. sendCustomerActivity stores the activity
 * string, then the base class builds the URL query with appendQueryParam and the form body with
 * appendPostBody.
 */
package com.ixnotec.chat;

import android.net.Uri;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.CustomerActivity;
import com.ixnotec.chat.interfaces.PostRequest;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Class for sending the user activity.
 */
public class CustomerActivityService extends PostRequest {

    private static final String ACTIVITY_PATH = "/engagementAPI/v2/customer/activity";

    private String activity;

    public void sendCustomerActivity(CustomerActivity activity, final OnSuccessListener<Response> success
            , OnErrorListener errorListener) {
            // Stored in a field because appendPostBody reads it when the base class builds the
            // body.
            this.activity = activity.getActivity();
        super.send(getNuanInst().getApiURL() + ACTIVITY_PATH, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The reply body is ignored; success is reported with a locally built Response
                // whose status is 200.
                if(success != null) {
                    Response response = new Response();
                    response.setStatusCode(HttpURLConnection.HTTP_OK);
                    success.onResponse(response);

                }
            }
        }, errorListener);
    }

    /**
     * @param builder Uri.Builder
     */
    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        super.appendQueryParam(builder);
        // The engagement ID is added after the base class's own query parameters.
        builder.appendQueryParameter("engagementID", getNuanInst().getEngagementID());
    }


    /**
     * @param postBody parameters of the postBody
     */
    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("activityType", activity);
    }
}
