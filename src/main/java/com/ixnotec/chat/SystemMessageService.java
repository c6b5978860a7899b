package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.interfaces.ClientMessage;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Sends a system message, one the agent sees and the customer's transcript doesn't.
 */
class SystemMessageService extends ClientMessage {

    SystemMessageService() {
        messageType = MessageTypes.TYPE_CHAT_COMMUNICATION_SYSTEM.getType();
    }

    void sendCustomerMessage(String message, final OnSuccessListener<Response> success, OnErrorListener errorListener) {
        messageText = message;
        super.sendMessage(new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                if (success != null) {
                    success.onResponse(new Response().setStatusCode(HttpURLConnection.HTTP_OK));
                }
            }
        }, errorListener);
    }

    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("engagementID", getNuanInst().getEngagementID());
        postBody.put("messageText", messageText);
        postBody.put("messageType", messageType);
    }
}
