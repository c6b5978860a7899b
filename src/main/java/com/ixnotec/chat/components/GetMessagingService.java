/*
 * Started service that, while a chat is in progress, issues a get-messages request through the
 * messaging singleton and reacts to each response. Chat lines play a chime and are broadcast,
 * state changes are broadcast, and member-connected events record the agent's id and alias.
 * Data-pass entries from the start intent are sent to the agent when the chat becomes assigned or
 * a member connects. The service stops itself when preconditions fail, when a response finds the
 * chat no longer in progress, or on a 401 error; binding is not supported.
 */
package com.ixnotec.chat.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixnotec.Listener.GetMessageListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.logger.NLog;

import java.util.HashMap;
import java.util.Map;

public class GetMessagingService extends Service {

    GetMessageAPI getMessageService;
    NuanMessaging nuanInstance;
    HashMap<String, String> datapasses;

    public GetMessagingService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        NLog.d("");
        // Caches the singleton and its message API; getMessages checks both before each request.
        nuanInstance = NuanMessaging.getInstance();
        getMessageService = nuanInstance.getMessageAPIInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NLog.d("");
        // A sticky restart delivers a null intent, in which case no request is made.
        if(intent != null) {
            // Replaced on every start command; may be null when the intent has no data pass.
            datapasses = (HashMap<String, String>) intent.getSerializableExtra("dataPass");
            getMessages();
        }
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    public void getMessages(){
        // Needs a token service, an active chat and the API; if any is missing the service stops
        // at once.
        if(nuanInstance.getTokenService() != null && nuanInstance.isChatInProgress() && getMessageService != null){

            getMessageService.getMessages(new GetMessageListener<GetMessageResponse>() {
                @Override
                public void onResponse(GetMessageResponse response) {
                    if(response.getMessageType() == MessageTypes.TYPE_CHATLINE){
                        nuanInstance.playChimeSound();
                        sendNotification(response);
                    }else if(response.getMessageType() == MessageTypes.TYPE_STATECHANGE){
                        // An assigned state sends any pending data pass before the response is
                        // broadcast.
                        if(response.getProperty("state").equals("assigned")) {
                            if((datapasses != null && datapasses.size() > 0)) {
                                sendDataPass();
                            }
                        }
                        sendNotification(response);

                    }else if(response.getMessageType() == MessageTypes.TYPE_MEMBER_CONNECTED){
                        // Records the connected agent's member id and alias on the singleton.
                        nuanInstance.setAgentID(response.getProperty("chatroom.member.id"), response.getProperty("agent.alias"));

                        if((datapasses != null && datapasses.size() > 0)) {
                            sendDataPass();
                        }
                    }


                    //stop get message response if chat session is off
                    if (!nuanInstance.isChatInProgress()){
                        stopSelf();
                    }

                }

                @Override
                public void onRestoreFinished() {
                }
            }, new OnErrorListener() {
                @Override
                public void onErrorResponse(Response response) {
                    // Only a 401 stops the service; other error codes leave it running.
                    if(response.getStatusCode() == 401) {
                        stopSelf();
                    }
                }
            });
        }else{
            stopSelf();
        }
    }

    private void sendNotification(GetMessageResponse res) {
        if(res != null  && res.getRawData() != null) {
            // The explicit package limits delivery to this app's receivers; the raw JSON travels
            // in the message extra.
            Intent intent = new Intent("com.ixnotec.chat.NEW_MESSAGE");
            intent.setPackage(getPackageName());
            intent.putExtra("message", res.getRawData());
            Log.d("Nuan", res.getRawData());
            sendBroadcast(intent);

            // A listener registered for the minimized state also receives the parsed response.
            if(nuanInstance.getMessageOnMinimizedListner() != null) {
                nuanInstance.getMessageOnMinimizedListner().onResponse(res);
            }
        }

    }

    private void sendDataPass() {
        DataPassAPI.DataPassProps builder = DataPassAPI.builder();
        // Copies every map entry into the builder in the map's iteration order.
        for (Map.Entry<String, String> row : datapasses.entrySet()) {
            builder.add(row.getKey(), row.getValue());
        }
        DataPassAPI dataPassAPI = ((DataPassAPI.DataPassBuilder) builder).build();   // Create an instance of the DataPassAPI class using SDK supplied Builder.
        dataPassAPI.sendDataPassToAgent();  // Sending the data collected using builder to agent.
        // Clears the data pass held by ChatData after sending.
        ChatData.setDataPass(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NLog.d("");
        if(getMessageService != null) {
            // Drops the reference to the message API when the service is destroyed.
            getMessageService = null;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only through start commands; binding throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
