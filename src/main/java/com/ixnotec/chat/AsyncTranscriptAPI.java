/*
 * Fetches a customer's past conversation transcripts with a GET request and turns the JSON reply
 * into a list of ConversationResponse objects for an OnSuccessListener. getAsyncMessages first
 * checks that a customer ID and a site ID can be found, then sends the request. The base class
 * calls appendQueryParam to build the query from the optional siteID and brID overrides, the chat
 * instance and the profile's persistent IDs. The reply is parsed by parseConversation and
 * parseMessages, and a survey message, if present, is added to the last conversation. Mode decides
 * whether the reply is read as one conversation or as a conversations array.
 */
package com.ixnotec.chat;

import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.ConversationResponse;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.interfaces.GetRequest;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.logger.NLog;
import com.ixnotec.profile.ProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class fetches the conversation transcript.
 */
public class AsyncTranscriptAPI extends GetRequest {

    private static final String OFFLINE_REQUEST = "/engagementAPI/v2/customer/conversationTranscript";

    /**
     * Passed unchanged as the days query parameter; it stays null with the one-argument
     * constructor, and the parameter is then left out.
     */
    private String days;

    /**
     * Chooses both the query (mode=ALL is added only for ALL) and how the reply is parsed.
     */
    private Mode mode;

    /**
     * Optional override set by the three-argument getAsyncMessages; when it is null, the chat
     * instance's value is used instead.
     */
    protected String siteID;

    protected String brID;

    public AsyncTranscriptAPI(Mode mode, String days) {
        this.mode = mode;
        this.days = days;
    }

    public AsyncTranscriptAPI(Mode mode) {
        this.mode = mode;
    }


    /**
     * @see #getAsyncMessages(OnSuccessListener)
     */

    public void getAsyncMessages(String siteID, String brID, OnSuccessListener<ArrayList<ConversationResponse>> success) {
        // The overrides are stored before delegating because foundSiteIDS and appendQueryParam
        // read these fields.
        this.siteID = siteID;
        this.brID = brID;
        getAsyncMessages(success);
    }

    /**
     * True when the chat instance has a customer ID or the profile holds at least one persistent
     * unique ID; either one is enough to identify the customer.
     */
    protected boolean foundCustomerIDS() {
        return getNuanInst().getCustomerID() != null || ProfileManager.getInstance().getUniqueIds().size() != 0;
    }

    protected boolean foundSiteIDS() {
        return getNuanInst().getSiteID() != null || siteID != null;
    }

    /**
     * API call to get the conversation transcript.
     *
     * @param success OnSuccessListener
     */
    public void getAsyncMessages(final OnSuccessListener<ArrayList<ConversationResponse>> success) {
        // Each early exit reports null to the listener, so callers must treat null as no
        // transcript rather than as an empty list.
        if (!foundCustomerIDS()) {
            if (success != null)
                success.onResponse(null);

            return;
        }

        if (!foundSiteIDS()) {
            NLog.e("siteID not found to process this request.");

            if (success != null)
                success.onResponse(null);

            return;
        }
        if (getNuanInst().isChatInProgress())
            getNuanInst().getMessageAPIInstance().clearQueue();
        get(OFFLINE_REQUEST, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                // A null body calls no listener. An empty body leaves conversations null, so the
                // finally block skips the listener. Valid JSON yields a list, and a JSONException
                // yields null.
                ArrayList<ConversationResponse> conversations = null;
                if (s != null) {
                    try {
                        if (!s.isEmpty()) {
                            JSONObject data = new JSONObject(s);
                            JSONObject transcriptJson = null;
                            conversations = new ArrayList<>();
                            if (data.has("customerID"))
                                ChatData.setInitialCustID(data.getString("customerID"));

                            // In NONE mode the whole reply is one conversation. Otherwise each
                            // element of the conversations array is parsed in order, and
                            // transcriptJson ends on the last one; with three elements it is left
                            // at index 2. An empty array leaves transcriptJson null, so an empty
                            // list is delivered with no survey.
                            if (mode == Mode.NONE) {
                                conversations.add(parseConversation(data));
                                transcriptJson = data;
                            } else {
                                JSONArray jArr = data.getJSONArray("conversations");
                                for (int i = 0; i < jArr.length(); i++) {
                                    transcriptJson = jArr.getJSONObject(i);
                                    conversations.add(parseConversation(transcriptJson));
                                }

                            }

                            // The survey message is appended to the last conversation.
                            if (transcriptJson != null && transcriptJson.has("surveyMessage")) {
                                GetMessageResponse res = new GetMessageResponse();
                                res.setMessageType(MessageTypes.TYPE_CHAT_COMMUNICATION_SURVEY);
                                res.addAdditionalProperty("messageText", transcriptJson.get("surveyMessage"));
                                res.addAdditionalProperty("agent.alias", transcriptJson.get("surveyAlias"));
                                // The survey entry goes after the last message of the last
                                // conversation; in NONE mode that is the only conversation.
                                conversations.get(conversations.size()-1).getMessages().add(res);
                            }
                        }

                    } catch (JSONException e) {
                        NLog.e(e.getMessage());
                        conversations = null;
                        if (success != null)
                            success.onResponse(null);
                    } finally {
                        // After a parse error the listener has already received null above, so no
                        // partial list is passed on.
                        if (success != null && conversations != null)
                            success.onResponse(conversations);
                    }
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(com.ixnotec.chat.Responses.Response error) {
                if (success != null)
                    success.onResponse(null);
            }
        });
    }


    /**
     * @param jArray array of json.
     * @param conversationID id of the conversation the messages belong to.
     * @return list of messages.
     * @throws JSONException
     */
    private ArrayList<GetMessageResponse> parseMessages(JSONArray jArray, String conversationID) throws JSONException {
        ArrayList<GetMessageResponse> responses = new ArrayList<>();
        JSONObject msgObject = null;
        for (int i = 0; i < jArray.length(); i++) {
            msgObject = jArray.getJSONObject(i);
            GetMessageResponse res = new GetMessageResponse();
            // messageType must be present and must be a string. It is mapped through
            // MessageTypes.getValueOf before the raw keys are copied.
            res.setMessageType(MessageTypes.getValueOf((String) msgObject.get("messageType")));
            res.addAdditionalProperty("CONVERSATION_ID", conversationID);
            // Every key of the message object is copied as an additional property after
            // CONVERSATION_ID, so callers can read any field the server sent.
            Iterator<String> iter = msgObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                res.addAdditionalProperty(key, msgObject.get(key));
            }

            responses.add(res);
        }

        return responses;
    }

    /**
     * @param obj JSON  Object.
     * @return ConversationResponse object.
     * @throws JSONException
     */
    private ConversationResponse parseConversation(JSONObject obj) throws JSONException {
        ConversationResponse response = new ConversationResponse();
        if (obj.has("outcome"))
            response.setActive(obj.getString("outcome"));

        // messages and conversationID are required. If either is missing, a JSONException is
        // thrown, the whole reply is dropped and the listener gets null. outcome is optional.
        ArrayList<GetMessageResponse> messages = parseMessages(obj.getJSONArray("messages"), obj.getString("conversationID"));
        response.setMessages(messages);

        return response;

    }


    /**
     * @param request StringRequest
     */
    @Override
    protected void setRequestTag(StringRequest request) {
        // With this tag, Volley can cancel all of these requests together through
        // RequestQueue.cancelAll.
        request.setTag("CHAT_TAG");
    }


    /**
     * @param builder Uri.Builder
     */
    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        // siteID falls back to the chat instance. A fixed customerID is sent when none is known,
        // which happens when foundCustomerIDS passed on persistent IDs alone.
        builder.appendQueryParameter("siteID", siteID != null ? siteID : getNuanInst().getSiteID());
        if (getNuanInst().getCustomerID() != null)
            builder.appendQueryParameter("customerID", getNuanInst().getCustomerID());
        else
            // Fallback customer ID when none is known.
            builder.appendQueryParameter("customerID", "11111");
        String brID = this.brID != null ? this.brID : getNuanInst().getBusinessUnitID();
        if (brID != null)
            builder.appendQueryParameter("businessUnitID", brID);

        // Persistent IDs are sent as a single JSON object string: a map with key k and value v
        // becomes the parameter value {"k":"v"} before URL encoding.
        HashMap<String, String> persisIds = ProfileManager.getInstance().getUniqueIds();
        if (persisIds != null && persisIds.size() > 0) {
            JSONObject persistJson = new JSONObject();
            for (Map.Entry<String, String> entry : persisIds.entrySet()) {
                try {
                    persistJson.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            builder.appendQueryParameter("persistentCustomerID", persistJson.toString());
        }
        builder.appendQueryParameter("returnFields", "ALL");
        builder.appendQueryParameter("output", "json");
        // NONE sends no mode parameter.
        if (mode == Mode.ALL)
            builder.appendQueryParameter("mode", "ALL");
        if (days != null)
            builder.appendQueryParameter("days", days);
    }

    /**
     * ALL requests all conversations, NONE parses the response as a single conversation.
     */
    public enum Mode {
        ALL, NONE
    }
}
