/*
 * Sends a customer's chat line, optionally with rich media data, to the agent for the current
 * engagement. sendCustomerMessage sets the text, receipt flag and media data in fields. If another
 * request is in progress on the messaging instance, it queues the text there; otherwise it posts
 * through ClientMessage, which calls appendPostBody to fill in the form.
 */
package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.interfaces.ClientMessage;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.util.Util;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to send messages to the agent.
 */
class CustomerMessageService extends ClientMessage {


    private String msgData;

    /**
     * Sent as return.receipt: 1 for customer messages, and 0 after the sendInfoMessage variants.
     */
    private int retReceipt;

    CustomerMessageService() {
        messageType = MessageTypes.TYPE_CHATLINE.getType();
    }


    /**
     * @param msg     String
     * @param msgData String containing rich media data(base 64).
     * @param success OnSuccessListener
     * @param error   OnErrorListener
     */
    void sendCustomerMessage(String msg, final String msgData, final OnSuccessListener<Response> success, final OnErrorListener error) {
        if (msg != null)
            msg = msg.trim();
        messageText = msg;
        // A message is sent when the trimmed text is non-empty or media data is present. For
        // example, text of only spaces with media data is sent as "Rich Media Data", while text of
        // only spaces with no data sends nothing.
        if (messageText != null && !messageText.isEmpty() || msgData != null) {
            if (messageText == null || messageText.isEmpty())
                messageText = "Rich Media Data";
            retReceipt = 1;
            this.msgData = msgData;
            // While the messaging instance has a request in progress, only messageText is handed
            // to its queue.
            if ((getNuanInst().getMessagingInstance() != null && getNuanInst().getMessagingInstance().isRequestProgress()))
                getNuanInst().getMessagingInstance().addToQueue(messageText);
            else
                super.sendMessage(new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        if (success != null) {
                            Response response = new Response();
                            response.setStatusCode(HttpURLConnection.HTTP_OK);
                            success.onResponse(response);
                        }
                    }
                }, error);
        }
    }


    void sendInfoMessage(String msg, final OnSuccessListener<Response> success, OnErrorListener errorListener) {
        sendCustomerMessage(msg, null, success, errorListener);
        // sendCustomerMessage set retReceipt to 1; it is set to 0 once that call returns.
        retReceipt = 0;
    }

    void sendInfoMessage(String msg) {
        sendCustomerMessage(msg, null, null, null);
        retReceipt = 0;
    }

    /**
     * @param postBody parameters of the postBody
     */
    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        postBody.put("engagementID", getNuanInst().getEngagementID());
        postBody.put("messageText", messageText);
        postBody.put("messageType", messageType);
        postBody.put("return.receipt", String.valueOf(retReceipt));
        if (msgData != null)
            postBody.put("messageData", msgData);
        if(ChatData.isIsVA()) {
            JSONObject ninaVars = new JSONObject();
            try {
                // Virtual agent sessions carry the NinaVars wrapped in a JSON object under the key
                // NinaVars. They are read before any reset, so this message still includes them.
                ninaVars.put("NinaVars", Util.getNinaVars());
            }catch (JSONException e){

            }

            if(getNuanInst().needResetNinaVars())
                getNuanInst().setNinaVars(null, false);

            postBody.put("virtualAgent.NinaVars", ninaVars.toString());
        }
    }
}
