/*
 * Asks the server whether agent messages are waiting for the customer, using a GET request keyed
 * by site ID and the profile's persistent IDs. hasPendingMessages stores the site ID, checks the
 * preconditions and sends the request, and the base class calls appendQueryParam to build the
 * query. The hasPendingMessages flag in the JSON reply is wrapped in a PendingMessageResponse and
 * passed to the success listener.
 */
package com.ixnotec.chat;

import android.net.Uri;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.PendingMessageResponse;
import com.ixnotec.chat.interfaces.GetRequest;
import com.ixnotec.logger.NLog;
import com.ixnotec.profile.ProfileManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * This API call is made to check if any new agent messages have been sent.
 */

public class ConversationStatusAPI extends GetRequest {
    private static final String STATUS_REQUEST = "/engagementAPI/v2/customer/customerStatus";

    private String siteID;


    public void hasPendingMessages(String siteID, final OnSuccessListener<PendingMessageResponse> sListener,
                                   OnErrorListener eListener){

        this.siteID = siteID;
        // When the site ID is null or the profile has no persistent IDs, the method returns
        // without sending anything and without calling either listener.
        if(siteID == null || ProfileManager.getInstance().getUniqueIds().size() == 0){
            NLog.e("Site ID or persistent Customer ID's  is missing");
            return;
        }

        get(STATUS_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Only a non-empty body is parsed. If the body is not JSON or has no boolean
                // hasPendingMessages, the stack trace is printed and no listener is called.
                if(s != null && !s.isEmpty()) {
                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(s);
                        PendingMessageResponse msgResponse = new PendingMessageResponse();
                        msgResponse.setPendingMessages(jObj.getBoolean("hasPendingMessages"));
                        if(sListener != null)
                            sListener.onResponse(msgResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();  // need to do something with this exception.
                    }
                }
            }
        }, eListener);

    }

    /**
     *
     * @param builder Uri.Builder
     */
    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        // No customer ID or business unit ID is sent here; the persistent IDs, serialized as one
        // JSON object, identify the customer.
        builder.appendQueryParameter("siteID", siteID);
        HashMap<String, String> persisIds = ProfileManager.getInstance().getUniqueIds();
        if (persisIds != null && persisIds.size() > 0) {
            JSONObject persistJson = new JSONObject();
            for (Map.Entry<String, String> entry : persisIds.entrySet()) {
                try {
                    persistJson.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace(); // need to do something with this exception.
                }
            }
            builder.appendQueryParameter("persistentCustomerID", persistJson.toString());
        }

        builder.appendQueryParameter("output", "json");
    }

}
