package com.ixnotec.chat;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.interfaces.PostRequest;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Asks the server to close the customer's engagement.
 */
public class CloseMessagingService extends PostRequest {
    private static final String CLOSE_PATH = "/engagementAPI/v2/customer/closeEngagement";

    void sendCustomerMessage(final OnSuccessListener<com.ixnotec.chat.Responses.Response> success, OnErrorListener errorListener) {
        super.send(getNuanInst().getApiURL() + CLOSE_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                if (success != null) {
                    com.ixnotec.chat.Responses.Response response = new com.ixnotec.chat.Responses.Response();
                    response.setStatusCode(HttpURLConnection.HTTP_OK);
                    response.setRawData(body);
                    success.onResponse(response);
                }
            }
        }, errorListener);
    }

    /**
     * Sends the close and waits for no answer.
     */
    public void fireAndForgetClose() {
        sendCustomerMessage(null, null);
    }

    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("engagementID", getNuanInst().getEngagementID());
    }
}
