/*
 * Sends a file-upload message for the current engagement through ClientMessage, following the chat
 * line flow. The text is trimmed and dropped if empty, queued while the messaging instance has a
 * request in progress, and otherwise posted with the fields from appendPostBody.
 */
package com.ixnotec.chat;

import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.interfaces.ClientMessage;

import java.net.HttpURLConnection;
import java.util.Map;

public class FileUploadMessageService extends ClientMessage {

    FileUploadMessageService() {
        super();
        messageType = MessageTypes.TYPE_FILE_UPLOAD.getType();
    }


    void sendCustomerMessage(String msg, final OnSuccessListener<Response> success, final OnErrorListener error) {

        // msg must not be null, because trim is called on it directly.
        messageText = msg.trim();
        if (messageText != null && !messageText.isEmpty()) {
            if ((getNuanInst().getMessagingInstance() != null && getNuanInst().getMessagingInstance().isRequestProgress())) {
                getNuanInst().getMessagingInstance().addToQueue(messageText);
            } else {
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
    }

    /**
     * @param postBody parameters of the postBody
     */
    @Override
    protected void appendPostBody(Map<String, String> postBody) {
        // Unlike a chat line, the body asks the server to delete the file when the chat ends and
        // requests no return receipt.
        postBody.put("engagementID", getNuanInst().getEngagementID());
        postBody.put("messageText", messageText);
        postBody.put("messageType", messageType);
        // Config values related to attachment api
        postBody.put("fileDeleteSetting", "ON_CHAT_END");
        postBody.put("return.receipt", "0");
    }


}
