/*
 * Long-polls the engagement message endpoint through one shared instance. Each returned JSON
 * message becomes a GetMessageResponse, updates the engagement profile, and is either handed to
 * the single success listener or held in a queue while paused. startPooling sends a GET, and its
 * response handler schedules the next poll through rePoolGetMessage: a 250 ms Timer whose task
 * posts back to the Handler, then polls if not paused or reschedules if paused. A state-change
 * message with state "closed" stops the loop, and failures go through onError, which retries while
 * a chat is in progress or else ends the chat or reports the error. With requestFullTranscript,
 * the inner GetTranscript fetches the whole transcript before normal polling resumes.
 */
package com.ixnotec.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ixnotec.Listener.GetMessageListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.SurveyUrlResponse;
import com.ixnotec.chat.components.GetMessagingService;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.interfaces.GetRequest;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.logger.NLog;
import com.ixnotec.profile.ProfileManager;
import com.ixnotec.profile.profilepojo.Agent;
import com.ixnotec.profile.profilepojo.Engagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Performs its HTTP calls through GetRequest.get and supplies the query parameters and request tag
 * by overriding appendQueryParam and setRequestTag.
 */
public class GetMessageAPI extends GetRequest {


    private static final String MESSAGE_PATH = "/engagementAPI/v2/customer/message";
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile GetMessageAPI instance = null;
    /**
     * Created with no Looper argument, so it is bound to the thread that first builds the
     * singleton. MyTimerTask posts through it so that startPooling runs on that thread rather than
     * on the Timer thread.
     */
    private final Handler handler = new Handler();
    public PoolingRequestListener poolingRequestListener;
    /**
     * While true, a normal poll response is thrown away and only rescheduled, because
     * GetTranscript delivers the messages instead. onError and the end of a transcript restore set
     * it back to false.
     */
    private boolean requestFullTranscript;
    /**
     * Marks that a poll request is in flight, so restartGetMessages and the transcript restore do
     * not start another one. It is cleared on a response, on an error and when there is no
     * engagement ID.
     */
    private boolean poolingStarted = false;
    private GetMessageListener<GetMessageResponse> successListener; // this should be a list or queue ( for multiple listeners )
    private OnErrorListener errorListener;
    /**
     * Counts consecutive failed polls that were retried. It is reset to 0 by a successful
     * response, a restart, or a final failure.
     */
    private int reconAtempt = 0;
    /**
     * Set by cancelGetMessages. While it is true, parsed messages are queued, the "lastGet" time
     * is not saved, and timer ticks reschedule instead of polling.
     */
    private boolean paused = false;
    /**
     * Holds messages that arrived while paused or with no listener. They are delivered in arrival
     * order by restartGetMessages, or by a "closed" state that arrives while paused.
     */
    ArrayList<GetMessageResponse> queue = new ArrayList<>();


    private GetMessageAPI() {

    }

    /**
     * Checks twice, outside and inside the lock, so the lock is only taken while no instance
     * exists yet.
     */
    public static GetMessageAPI getInstance() {

        if (instance == null) {

            synchronized (NuanMessaging.class) {


                if (instance == null)
                    instance = new GetMessageAPI();

            }

        }
        return instance;
    }

    public void setPoolingRequestListener(PoolingRequestListener poolingRequestListener) {
        this.poolingRequestListener = poolingRequestListener;
    }


    /**
     * Marks a poll as started before checking the engagement ID. If there is no ID, it notifies
     * the pooling listener and clears the flag again, so a later restart can try once more.
     */
    public void startPooling() {

        NLog.d("getNuanInst().getEngagementID()" + getNuanInst().getEngagementID());
        NLog.d("getNuanInst().getCustomerID()" + getNuanInst().getCustomerID());

        poolingStarted = true;

        if (getNuanInst().getEngagementID() == null) {
            if (poolingRequestListener != null) {
                poolingRequestListener.pollResponse();
            }
               poolingStarted = false;
            return;
        }
        //engagement profile
        final Engagement engProfile = ProfileManager.getInstance().getEngagementFromProfile();

        NLog.d("startPooling(): starting request");
        super.get(MESSAGE_PATH, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // Notified on every successful HTTP response, before parsing and whatever
                        // the content.
                        if (poolingRequestListener != null) {
                            poolingRequestListener.pollResponse();
                        }
                        NLog.d("startPooling(): response received"+response);
                        // Stays true unless a "closed" state arrives. It decides whether another
                        // poll is scheduled at the end.
                        boolean finished = true;
                        reconAtempt = 0;
                        poolingStarted = false;

                        // During a transcript restore, the poll's content is dropped and only the
                        // next poll is scheduled.
                        if(requestFullTranscript) {
                            NLog.d("refetching full transcript");
                            rePoolGetMessage();
                            return;
                        }


                        //parsing logic, parsing the returned JSON string to GetMessageResponse object
                        if(response != null && !response.isEmpty()) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // A body without a "messages" array throws here and is only
                                // logged. finished stays true, so polling still continues.
                                JSONArray arr = obj.getJSONArray("messages");
                                for (int i = 0; i < arr.length(); i++) {

                                    JSONObject jObject = arr.getJSONObject(i);
                                    GetMessageResponse mesgResp = createResponse( jObject);

                                    //check when to re pool the MESSAGE_PATH service
                                    if(mesgResp.getMessageType() == MessageTypes.TYPE_STATECHANGE ) {
                                        String state = (String)mesgResp.getProperty("state");
                                        if( state != null) {

                                            // A closed conversation clears finished, so no further
                                            // poll is scheduled from this response.
                                            if(state.equals("closed")) {
                                            //stop re-polling once the conversation is closed
                                                finished = false;
                                                if (engProfile != null) {
                                                    //update profile
                                                    engProfile.setEscalated(Boolean.valueOf((String) mesgResp.getProperty("escalate")));
                                                }
                                                // Only an agent-side close fetches the survey URL.
                                                // Both branches end the chat-in-progress state,
                                                // because getSurveyUrl also sets it to false.
                                                String userType = (String)mesgResp.getProperty("user.type");
                                                if(userType != null && userType.equals("agent")) {
                                                    getSurveyUrl();
                                                }else{
                                                    getNuanInst().setChatProgressState(false);
                                                }
                                                poolingStarted = false;

                                            }else if (state.equals("assigned")) {

                                                String agentID = (String) mesgResp.getProperty("agentID");
                                                Object alias = mesgResp.getProperty("agent.alias");
                                                // Falls back to the alias "VA" when the message
                                                // carries no agent.alias.
                                                getNuanInst().setAgentID(agentID, alias!=null?alias:"VA");
                                                if(!requestFullTranscript) {
                                                    addAgentInfoToProfile(engProfile, mesgResp, agentID);
                                                }
                                            }else if (state .equals("transfer")){
                                                if (engProfile != null) {
                                                    //update profile
                                                    engProfile.setTransferred(true);
                                                }

                                            }else if (state .equals("conference")){
                                                if (engProfile != null) {
                                                    //update profile
                                                    engProfile.setConference(true);
                                                }
                                            }
                                        }
                                    }

                                    //update profile
                                    updateProfile(mesgResp, engProfile);

                                        //now finally call the original onResponse
                                        mesgResp.setStatusCode(200);
                                        mesgResp.setRawData(jObject);

                                        // Delivered straight away only when a listener exists and
                                        // polling is not paused. For example, if paused is true
                                        // and a listener is set, the message is still queued.
                                        if (successListener != null && !paused) {
                                            successListener.onResponse(mesgResp);
                                        }else{
                                            Log.d("Nuan","added to queue");
                                            Log.d("Nuan",mesgResp.getRawData());
                                            queue.add(mesgResp);
                                        }
                                }

                            } catch (JSONException je) {
                                NLog.e( je.getMessage());
                            }
                        }

                        // The "lastGet" timestamp is saved as epoch milliseconds in string form,
                        // and only for responses handled while not paused.
                        if(!paused) {
                            ChatData.persistToShared("lastGet",System.currentTimeMillis()+"");
                            NLog.d("last get saved at"+ ChatData.getPersistedData("lastGet"));
                        }
                        if(finished) {
                            rePoolGetMessage();
                        }else {
                            // On close while paused, the held messages are flushed so the listener
                            // still sees the closing messages. The queue is emptied either way, so
                            // without a listener they are dropped.
                            if(paused) {
                                if(successListener != null) {
                                    if (queue.size() > 0) {
                                        Iterator<GetMessageResponse> iterator = queue.iterator();
                                        while (iterator.hasNext()) {
                                            GetMessageResponse tResponse = iterator.next();
                                            successListener.onResponse(tResponse);

                                        }
                                    }
                                }
                            }
                            queue.clear();
                        }
                    }
                },
                new OnErrorListener() {
                    @Override
                    public void onErrorResponse(com.ixnotec.chat.Responses.Response error) {
                        NLog.d("startPooling(): response received as error"+error);
                        // Cleared before onError so that a retry scheduled there is allowed to
                        // poll.
                        poolingStarted = false;
                        onError(error);
                    }
                });
    }

    /**
     * Every error ends any transcript restore. A status of 600 cancels the pending timer and stops
     * silently, with no retry and no callback.
     */
    private void onError(com.ixnotec.chat.Responses.Response response ) {

        requestFullTranscript = false;
        if(response.getStatusCode() == 600) {
            NLog.d( "600");
            if (timer != null) {
                timer.cancel();
            }
            return;
        }
        NLog.d( "response.getStatusCode() "+response.getStatusCode());
        // Retries are counted after each attempt. A first failure (count 0) retries and moves the
        // count to 1, a second retries and moves it to 2, and a third sees 2 > 1 and ends the
        // chat. A 401 ends it at once.
        if(response.getStatusCode() == 401 || reconAtempt > 1) {
            NLog.d( "401 reconAtempt "+reconAtempt);
            // Builds a synthetic "closed" state change carrying the failing status code, so the
            // listener handles it like a normal close.
            final GetMessageResponse mesgResp = new GetMessageResponse();
            mesgResp.setMessageType(MessageTypes.TYPE_STATECHANGE);
            mesgResp.addAdditionalProperty("state", "closed");
            mesgResp.setStatusCode( response.getStatusCode());
            reconAtempt = 0;

            if(successListener != null) {
                // Delivered after 2000 ms on a new Handler. The listener is checked again when the
                // runnable runs, because clear may have removed it by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NLog.d( "mesgResp: "+mesgResp.getRawData());
                        if (successListener != null)
                            successListener.onResponse(mesgResp);
                    }
                },2000);
            }
        }else {
            //check if chat in Progress at all
            if(getNuanInst().isChatInProgress()) {
                // paused is cleared so the scheduled tick polls instead of rescheduling itself.
                NLog.d( "reconAtempt "+reconAtempt);
                paused = false;
                rePoolGetMessage();
                reconAtempt++;
                paused = false;
            }else{
                // With no chat in progress there is no retry, and the raw error goes to the error
                // listener.
                reconAtempt = 0;
                if (errorListener != null) {
                    errorListener.onErrorResponse(response);
                }
            }
        }
    }

    /**
     * Replaces both listeners, then restarts, which first flushes any queued messages to the new
     * success listener.
     */
    public void getMessages(GetMessageListener<GetMessageResponse> successListener, OnErrorListener errorListener) {

        this.successListener = successListener;
        this.errorListener = errorListener;
        restartGetMessages();
    }

    /**
     * Adds one Agent built from the message. When agentID is null, the chatroom member id is used,
     * unless the member is an unscreened conference participant. For example, screening "false"
     * with tc.mode "conference" adds nothing, while any other tc.mode adds the member.
     */
    private void addAgentInfoToProfile(Engagement engProfile,
                                       GetMessageResponse mesgResp, String agentID) {
        if( engProfile == null)
            return;

        Agent agent = new Agent();

        if(agentID == null) {
            if( Boolean.valueOf((String) mesgResp.getProperty("screening"))  ||
                    !"conference".equals(mesgResp.getProperty( "tc.mode"))) {

                agent.setId((String) mesgResp.getProperty("chatroom.member.id"));
            }else{
                return; //unscreened conference member is not added to profile
            }
        }else {
            agent.setId(agentID);
        }

        agent.setAgentType((String) mesgResp.getProperty("chatroom.member.type"));
        agent.setAlias((String) mesgResp.getProperty("agent.alias"));
        // Each new Agent gets exactly one group entry and one business-unit entry, copied straight
        // from the message.
        agent.getAgentGroups().add((String) mesgResp.getProperty("agentGroupID"));
        agent.getBusinessUnits().add((String) mesgResp.getProperty("business_unit.id"));

        engProfile.getAgents().add(agent);

    }

    /**
     * Removes the first agent whose id equals the message's chatroom member id. The loop breaks
     * right after removing it, so the iterator is never advanced over the changed list.
     */
    private void removeAgentFromProfile(Engagement engProfile, GetMessageResponse mesgResp) {

        List<Agent> list = engProfile.getAgents();
        for (Iterator<Agent> iterator = list.iterator(); iterator.hasNext(); ) {
            final Agent agent = iterator.next();
            if (agent.getId().equals(mesgResp.getProperty("chatroom.member.id"))) {
                list.remove(agent);
                break;
            }
        }
    }

    /**
     * Sent on every poll, so the engagement and customer IDs must be set before polling starts.
     */
    @Override
    protected void appendQueryParam(Uri.Builder builder) {
        builder
                .appendQueryParameter("engagementID", getNuanInst().getEngagementID())
                .appendQueryParameter("customerID", getNuanInst().getCustomerID())
                .appendQueryParameter("output", "json");
    }


    private Timer timer;
    private TimerTask myTimerTask;

    /**
     * Cancels the previous timer so at most one tick is pending. A new Timer is needed each time
     * because a cancelled java.util.Timer cannot schedule again.
     */
    private void rePoolGetMessage() {
        if(timer!= null) {
            timer.cancel();
        }
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        timer.schedule(myTimerTask, 250);
    }

    /**
     * Only sets the flag. A request already in flight still completes, and its messages are
     * queued.
     */
    public void cancelGetMessages() {

        paused = true;
    }

    /**
     * Flushes queued messages before resuming, resets the retry count, and starts a poll only if
     * none is marked as in flight.
     */
    public void restartGetMessages() {

        paused = false;
        NLog.d("restartGetMessages");
        if(queue.size() > 0 && successListener != null) {
            Iterator<GetMessageResponse> iterator = queue.iterator();
            while (iterator.hasNext()) {
                GetMessageResponse mesgResp = iterator.next();
                successListener.onResponse(mesgResp);

            }
            queue.clear();
        }
        NLog.d("poolingStarted: "+poolingStarted);

        reconAtempt = 0;

        if (!poolingStarted) {
            startPooling();
        }

    }


    /**
     * Stops the background service first. For a full transcript, the queue is cleared because the
     * transcript redelivers the whole history.
     */
    public void restartGetMessages(boolean requestFullTranscript, GetMessageListener<GetMessageResponse> successListener, OnErrorListener errorListener) {

        this.requestFullTranscript = requestFullTranscript;
        this.successListener = successListener;
        this.errorListener = errorListener;
        stopBackgroundService();

        if (requestFullTranscript) {
            NLog.d("Getting previous full transcript");
            queue.clear();
            GetTranscript getTranscript = new GetTranscript();
            getTranscript.getFullTranscript();
        } else {
            NLog.d("Restarting get messages");
            restartGetMessages();
        }
    }

    /**
     * Starts the background service only while a chat is in progress. Any data map is passed under
     * the "dataPass" extra.
     */
    public void getMessageInBackground( HashMap<String, String> data) {

        if (getNuanInst().isChatInProgress()) {
            Intent intent = new Intent(getNuanInst().getContext(), GetMessagingService.class);
            if (data != null)
                intent.putExtra("dataPass", data);

            getNuanInst().getContext().startService(intent);
        }
    }

    private void stopBackgroundService() {
        Intent intent = new Intent(getNuanInst().getContext(), GetMessagingService.class);
        getNuanInst().getContext().stopService(intent);
    }

    public boolean isRequestFullTranscript() {
        return requestFullTranscript;
    }

    /**
     * A Volley tag, which lets the request queue cancel all these chat requests together.
     */
    @Override
    protected void setRequestTag(StringRequest stringRequest) {
        stringRequest.setTag("CHAT_TAG");
    }

    /**
     * Runs on the Timer thread and only posts to the Handler. While paused it keeps rescheduling
     * every 250 ms, so polling resumes within one tick of being unpaused.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if(!paused) {
                        startPooling();
                    }else{
                        rePoolGetMessage();
                    }
                }
            });

        }
    }


    /**
     * On success it stores the survey URL as the survey URL, "?", and the launch data, then clears
     * the access token. The chat-in-progress state is set to false at once, without waiting for
     * the survey response.
     */
    public void getSurveyUrl() {
        NLog.d("");
        SurveyURLAPI api = new SurveyURLAPI();
        api.getSurveyData(new OnSuccessListener<SurveyUrlResponse>() {
            @Override
            public void onResponse(SurveyUrlResponse response) {
                NLog.d("response " + response);
                getNuanInst().setSurveyURL(response.getSurveyUrl()+"?"+response.getSurveyLaunchData() );
                getNuanInst().getTokenService().setAccessToken( null);
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(com.ixnotec.chat.Responses.Response error) {
                NLog.d("unable to init survey url:"+error.getStatusCode());
            }
        });
        getNuanInst().setChatProgressState(false);
    }

    /**
     * Throws JSONException when "messageType" is absent. Every key, messageType included, is
     * copied into the response as a property with its JSON value type kept.
     */
    private GetMessageResponse createResponse( JSONObject jObject) throws JSONException {

        GetMessageResponse mesgResp = new GetMessageResponse();
        mesgResp.setMessageType( MessageTypes.getValueOf((String)jObject.get("messageType")));
        Iterator<String> keys = jObject.keys();

        while( keys.hasNext()) {
            final String key = keys.next();
            mesgResp.addAdditionalProperty(key, jObject.get(key));
        }

        return mesgResp;
    }

    /**
     * Chat lines that have an agentID count as agent lines and all others as customer lines. A
     * member-connected message adds that member to the profile's agents.
     */
    private void updateProfile( GetMessageResponse mesgResp, Engagement engProfile) {
        if( engProfile != null) {
            if(mesgResp.getMessageType() ==  MessageTypes.TYPE_CHATLINE) {
                if( mesgResp.getProperty("agentID") != null) {
                    engProfile.setAgentLineCount(engProfile.getAgentLineCount() + 1);
                }else{
                    engProfile.setCustomerLineCount(engProfile.getCustomerLineCount() + 1);
                }
            }
            if( mesgResp.getMessageType() ==  MessageTypes.TYPE_MEMBER_CONNECTED) {
                addAgentInfoToProfile(engProfile, mesgResp, (String)mesgResp.getProperty("agentID"));
            }
        }

    }
    /**
     * Removes both listeners but keeps the queue, so messages arriving afterwards are held until a
     * listener is set again.
     */
    public void clear() {

        this.successListener = null; // this should be a list or queue ( for multiple listeners )
        this.errorListener = null;
    }
    public void clearQueue()
    {
        if(queue != null)
        {
            queue.clear();
        }
    }
    public void clearErrorListeners()
    {
        this.errorListener = null;
    }
    public void clearSuccessListeners()
    {
        this.successListener = null;
    }
    /**
     * A separate request for the whole history. It delivers every message directly, even while
     * paused, marks the last one, then reports onRestoreFinished and resumes polling.
     */
    private class GetTranscript extends GetRequest {

        public void getFullTranscript() {

            super.get(MESSAGE_PATH, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.d("Nuance",response);
                            boolean finished = true;
                            final Engagement engProfile =
                                    ProfileManager.getInstance().getEngagementFromProfile();

                            //parsing logic, parsing the returned JSON string to GetMessageResponse object
                            if(response!= null && !response.isEmpty()) {
                                try {
                                    JSONObject obj = new JSONObject(response);
                                    JSONArray arr = obj.getJSONArray("messages");
                                    // Cached so the last index can be marked. With 3 messages,
                                    // only index 2 gets "lastItem" set to true.
                                    int count = arr.length();

                                    for (int i = 0; i < count; i++) {

                                        JSONObject jObject = arr.getJSONObject(i);
                                        GetMessageResponse mesgResp = createResponse(jObject);

                                        if(mesgResp.getMessageType() == MessageTypes.TYPE_STATECHANGE) {
                                            String state = (String)mesgResp.getProperty("state");
                                            if( state != null) {

                                                // A closed transcript fetches the survey and clears
                                                // finished, so polling is not restarted after the
                                                // restore.
                                                if(state.equals("closed")) {
                                                    if (engProfile != null) {
                                                        //update profile
                                                        engProfile.setEscalated(Boolean.valueOf((String) mesgResp.getProperty("escalate")));
                                                    }
                                                    finished = false;
                                                    getSurveyUrl();
                                                    paused = true;
                                                } else if (state.equals("assigned")) {
                                                    String agentID = (String) mesgResp.getProperty("agentID");
                                                    Object alias = mesgResp.getProperty("agent.alias");
                                                    getNuanInst().setAgentID(agentID, alias!=null?alias:"VA");
                                                }
                                            }
                                        }
                                        updateProfile(mesgResp, engProfile);


                                        mesgResp.setStatusCode(200);
                                        mesgResp.setRawData(jObject);
                                        if(i == count -1 ) {
                                            mesgResp.addAdditionalProperty("lastItem", true);
                                        }

                                        if (successListener != null) {
                                            successListener.onResponse(mesgResp);
                                        }
                                    }
                                    // Polls deliver normally again from here. A new poll is
                                    // scheduled only if the transcript did not end closed and no
                                    // poll is in flight.
                                    requestFullTranscript = false;
                                    if( successListener != null) {
                                        successListener.onRestoreFinished();
                                    }
                                    paused = false;
                                    NLog.d("getFullTranscript:");
                                    if (finished && !poolingStarted) {
                                        rePoolGetMessage();
                                    }

                                } catch (JSONException je) {
                                    // A parse failure still ends the restore the same way, so the
                                    // listener is always told that the restore finished.
                                    NLog.e(je.getMessage());
                                    requestFullTranscript = false;
                                    if( successListener != null) {
                                        successListener.onRestoreFinished();
                                    }
                                    paused = false;
                                    if (finished && !poolingStarted) {
                                        rePoolGetMessage();
                                    }
                                }
                            }

                        }

                    },
                    new OnErrorListener() {
                        @Override
                        public void onErrorResponse(com.ixnotec.chat.Responses.Response error) {
                            // Errors use the outer retry and close handling, which also clears
                            // requestFullTranscript.
                            GetMessageAPI.this.onError(error);
                            poolingStarted = false;
                        }
                    });
        }

        private void constructResponse() {
        }

        @Override
        protected void appendQueryParam(Uri.Builder builder) {
            // Same parameters as a poll, plus requestEntireTranscript as "true" or "false".
            builder
                    .appendQueryParameter("engagementID", getNuanInst().getEngagementID())
                    .appendQueryParameter("customerID", getNuanInst().getCustomerID())
                    .appendQueryParameter("requestEntireTranscript", Boolean.toString(requestFullTranscript))
                    .appendQueryParameter("output", "json");
        }
    }
    /**
     * Called after each successful poll response, and when a poll is skipped because there is no
     * engagement ID. It is not called on errors.
     */
    public interface PoolingRequestListener {

        public void pollResponse();
    }

}
