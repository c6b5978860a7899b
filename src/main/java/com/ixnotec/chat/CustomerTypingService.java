package com.ixnotec.chat;

import com.android.volley.Response;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.interfaces.PostRequest;

import java.util.Map;

/**
 * Class to send the Customer Typing event.
 */
class CustomerTypingService extends PostRequest {

    private static final String TYPING_PATH = "/engagementAPI/v2/customer/customerIsTyping";

    private Boolean isTyping;

    /**
     * @param type to indicate the user typing status.
     * @param mError OnErrorListener
     */
    void sendCustomerMessage(boolean type, OnErrorListener mError) {
        // Read later by appendPostBody and sent as the string "true" or "false".
        isTyping = type;
        super.send(getNuanInst().getApiURL() + TYPING_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response is ignored; only errors reach the caller.
                ;
            }
        }, mError);
    }

    /**
     * @param postBody parameters of the postBody
     */
    @Override
    protected void appendPostBody(Map<String, String> postBody) {

        postBody.put("engagementID", getNuanInst().getEngagementID());
        postBody.put("isTyping", String.valueOf(isTyping));
    }
}
