package com.ixnotec.chat.components;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.chatui.bubble.OnCustomerMessage;
import com.ixnotec.logger.NLog;
import com.ixnotec.translatorpersona.NinaTranslatorFragment;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener, FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener, TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {


    private String CL;

    boolean isAgentOutcome = false;
    // network status: 2000 connected, 1999 disconnected, 2001 not yet known
    private int currentNetworkStatus = 2001;
    private boolean reSentDp = false;
    NuanMessaging nuanMessaging;
    private Object ninaTranslatorFragment;
    private CustomerTextInput chatMessageInput;
    private String custName;
    private String serviceQueued;


    private String agentAvailable;

    private boolean isAsyncChat;

    private boolean isEngagementQueued;
    private boolean isRestoring = false;

    private HashMap<String, String> engageParams;

    private String buID;
    private String agID;

    private int customerMsgCount;
    private int agentMsgCount;
    private int lastConMsgCount = 0;
    private boolean limitCustomerInput;
    private int charLimit = -1;
    boolean isScreening = false;
    boolean autoTransfer = false;

    private TextView txtProgress;
    private TranscriptFragment transcriptFragment;

    private boolean asyncPrev;
    private KeyboardChangeListener keyboardChangeListener;
    boolean queuedMsgInAsync = true;
    int i = 0;


    class MonitorNetwork extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            NLog.d("MonitorNetwork isMobileOrWifiConnectivityAvailable(getContext())" + isMobileOrWifiConnectivityAvailable(getContext()));
            // Relies on the broadcast carrying a "networkInfo" extra; without it getState throws
            // NullPointerException.
            NetworkInfo networkInfo = bundle.getParcelable("networkInfo");
            NetworkInfo.State state = networkInfo.getState();
            NLog.d("NetworkInfo info " + networkInfo.toString());
            // Only CONNECTED counts as online; every other state, including CONNECTING, shows the
            // disconnected notice.
            if (state == NetworkInfo.State.CONNECTED) {
                onNetworkConnected();
                currentNetworkStatus = 2000;
                NLog.d("MonitorNetwork CONNECTED");
            } else {
                NLog.d("MonitorNetwork DISCONNECTED");
                showNetworkDisconnected();
                currentNetworkStatus = 1999;
            }
        }

    }


    class GetMessageListener implements com.ixnotec.Listener.GetMessageListener<GetMessageResponse>, OnErrorListener {
        @Override
        public void onResponse(GetMessageResponse response) {
            // Listeners are notified before the null check, so they also receive a null response.
            broadcastMessage(response);
            if (null == response)
                return;


            if (keyboardChangeListener != null) {

                transcriptFragment.shouldScroll = true;
            }
            // A response counts as history when the full transcript was requested or an async
            // previous-conversation load is running; history suppresses transfer, command, queue
            // and member-lost notices.
            boolean isPrev = getMessageAPI.isRequestFullTranscript() || asyncPrev;

            if (response.getMessageType() == MessageTypes.TYPE_CHATLINE || response.getMessageType() == MessageTypes.TYPE_CHAT_COMMUNICATION_SURVEY) {
                final String message = response.getMessageText();
                if (getResources().getBoolean(R.bool.dvv)) {
                    enableDvv(response, isPrev);
                }

                final String tStamp = getTimeStamp(response);

                if (showForm(message))
                    return;

                Object agentId = response.getProperty("agentID");

                // The cast assumes agentID is a String or null; any other type throws
                // ClassCastException here.
                final boolean isForExcludedItemList = checkMessageInExcludedItemList(message, (String) agentId);
                if (isForExcludedItemList)
                    return;

                // An agentID means the line came from an agent or virtual assistant; without it
                // the line is treated as the customer's own, shown only while replaying history.
                if (null != agentId) {
                    if (response.hasProperty("external.app") && response.getProperty("external.app").equals("true")) {
                        //shift to external app
                        Message msg = renderVAMessageUtil(response, isPrev);
                        //show agent icon
                        ChatData.setIsVA(true);
                        if (!displayDataMessage(response, msg, false, false) && null != msg) {
                            displayMessage(msg);
                        }
                        ChatData.setAsyncResponse(null);
                        ChatData.setIsMixActive(true);

                    } else {
                        ChatData.setIsVA(false);
                        agentMsgCount++;
                        String agentAlias = (String) response.getProperty("agent.alias");
                        Message msg = addAgentMessage(message, tStamp, agentAlias, false, null);
                        if (!displayDataMessage(response, msg, false, false)) {
                            displayMessage(msg);
                            ChatData.setAsyncResponse(null);
                        }
                        lastConMsgCount++;
                    }


                } else if (isPrev) {
                    hideSpinner();
                    // On replay, an agent-outcome flag with no customer lines yet swallows this
                    // one line and clears the flag, so only the first is skipped.
                    if (isAgentOutcome && customerMsgCount == 0) {
                        isAgentOutcome = false;
                        return;
                    }
                    Message msg = new Message(BubbleType.CUSTOMER_MESSAGE, message);
                    msg.setTimeStamp(tStamp);
                    msg.setName(custName);
                    // An "#EmptyAnswer" line carries its text in the messageData JSON "receipt";
                    // if it is absent, unparsable or not shown as data, it falls back to the
                    // empty-answer handling.
                    if (message.startsWith("#EmptyAnswer")) {
                        String messageData = (String) response.getProperty("messageData");
                        try {
                            if (null != messageData) {

                                String receipt = new JSONObject(messageData).getString("receipt");
                                if (!displayDataMessage(msg, receipt, true, false, true, false)) {
                                    checkForEmptyAnswerAndDisplayMessage(message, msg);
                                }
                            } else {
                                checkForEmptyAnswerAndDisplayMessage(message, msg);
                            }
                        } catch (JSONException e) {
                            checkForEmptyAnswerAndDisplayMessage(message, msg);
                        }
                    } else {
                        displayMessage(msg);
                    }
                    customerMsgCount++;
                    sendAssistedEvent();
                }

            } else if (response.getMessageType() == MessageTypes.TYPE_STATECHANGE) {
                Object state = response.getProperty("state");
                // The state property is assumed non-null; a state change without it throws
                // NullPointerException.
                if (state.equals("closed")) {
                    // No closing notice while detached or while the network is known to be down,
                    // so a drop does not look like the agent leaving.
                    if (null == getActivity() || currentNetworkStatus == 1999)
                        return;
                    final String clientTextDefault = (String) response.getProperty("display.text");
                    String clientText = getStringResource("agentNowLeft", R.string.agentNowLeft);
                    checkDvvDialogVisible();
                    // An async chat with engage parameters is not ended on close; a fresh
                    // engagement instance is created so the customer can keep writing.
                    if (isAsyncChat && engageParams != null) {
                        if (getResources().getBoolean(R.bool.showAsyncAgentExit))
                            addSystemMessage(clientText == null || clientText.isEmpty() ? clientTextDefault : clientText, R.drawable.ic_action_agent_disconnect);
                        resetVa();
                        createEngageInstance();
                        // Boolean.valueOf yields false for null or any text other than "true", so
                        // a missing flag reloads the previous conversation and ends the
                        // engagement.
                        boolean conversationResolved = Boolean.valueOf((String) response.getProperty("conversation_resolved"));
                        if (!conversationResolved) {
                            refreshPrevCon();
                            nuanMessaging.getMessagingInstance().setOpenerMsg(null);
                            fireEngageEnded();
                        } else {
                            if (getResources().getBoolean(R.bool.showAsyncAgentResolved)) {
                                String agentResolved = getStringResource("agentResolvedConv", R.string.agentResolvedConv);
                                addSystemMessage(agentResolved == null || agentResolved.isEmpty() ? clientTextDefault : agentResolved, R.drawable.ic_action_agent_disconnect);
                            }
                            agentResolved();
                            processChatHeader(messages.size());
                            if (getResources().getBoolean(R.bool.showOpenerOnConversationResolved)) {
                                getOpener(true);
                            }
                        }
                        ChatData.setAsyncResponse(null);
                    } else if (response.getStatusCode() == 401 || response.getStatusCode() == 500) {
                        getMessageAPI.getSurveyUrl();
                        agentLeftMessage(CL, null);
                        disableBottomContainer(MessagingErrorState.CONNECTION_LOST);
                        fireEngageEnded();
                    } else {
                        agentLeftMessage(clientTextDefault, clientText);
                        disableBottomContainer(MessagingErrorState.AGENT_LEFT);
                        fireEngageEnded();
                    }
                    // The translator is stopped and disabled so no speech input goes to a closed
                    // chat; the send box is shown instead.
                    if (ninaTranslatorFragment != null) {
                        NinaTranslatorFragment fragment = (NinaTranslatorFragment) ninaTranslatorFragment;
                        fragment.cancelListening();
                        fragment.processingCompleteAnimation();
                        fragment.disable(true);
                        showSendContainer();
                    }
                } else if (state.equals("agentIsTyping")) {
                    processTypingMessage(response);
                } else if (state.equals("assigned")) {
                    if (isEngagementQueued) {
                        isEngagementQueued = false;
                        addSystemMessage(agentAvailable, R.drawable.ic_action_agent_enter);
                    }

                    // The assignment time is stored under "openerts" as milliseconds since the
                    // epoch.
                    ChatData.persistToShared("openerts", String.valueOf(System.currentTimeMillis()));
                    // While restoring, the data pass is sent only if one exists, so a restored
                    // session does not resend an empty one.
                    if (!isRestoring || ChatData.getDataPass() != null)
                        sendDataPass();
                } else if (state.equals("transfer")) {
                    if (getResources().getBoolean(R.bool.displayTransferInitiateMessage)) {
                        String text = getStringResource("agent_transfer", R.string.agent_transfer);
                        if (!isPrev) {
                            if (getResources().getBoolean(R.bool.persistTransferStartMessage)) {
                                // If the configured text is empty the server's client.display.text
                                // is used instead.
                                addAgentTransferSystemMessage(text.isEmpty() ? (String) response.getProperty("client.display.text") : text, BubbleType.TRANSFER_START_MESSAGE);
                            } else {
                                addSystemMessage(text.isEmpty() ? (String) response.getProperty("client.display.text") : text, R.drawable.ic_action_transfer);
                            }
                        }
                    }
                } else if (state.equals("queued")) {
                    isEngagementQueued = true;

                    // The queued notice always shows in live chat; in async chat only when
                    // queuedMsgInAsync is set.
                    if (queuedMsgInAsync || !isAsyncChat)
                        addSystemMessage(serviceQueued, R.drawable.ic_action_queued);
                }
            } else if (response.getMessageType() == MessageTypes.TYPE_AUTOMATION_REQUEST) {
                Message msg = renderVAMessageUtil(response, isPrev);
                //show VA icon
                ChatData.setIsVA(true);
                if (!displayDataMessage(response, msg, false, false) && null != msg) {
                    displayMessage(msg);
                }
                ChatData.setAsyncResponse(null);
            } else if (response.getMessageType() == MessageTypes.TYPE_MEMBER_CONNECTED || response.getMessageType() == MessageTypes.TYPE_NINA_COUCH_TAKEOVER) {

                String agentName = (String) response.getProperty("display.text");
                String clientTextDefault = (String) response.getProperty("client.display.text");

                // client.display.text falls back to display.text; if both are null, isEmpty below
                // throws NullPointerException.
                if (clientTextDefault == null) {
                    clientTextDefault = agentName;
                }

                String tc_mode = (String) response.getProperty("tc.mode");
                nuanMessaging.setAgentID(response.getProperty("chatroom.member.id"), response.getProperty("agent.alias"));
                // Conference mode marks a screening member, for whom data pass, VA-exit handling
                // and connect notices are skipped.
                if (null != tc_mode && tc_mode.equals("conference"))
                    isScreening = true;
                else
                    isScreening = false;
                agID = (String) response.getProperty("agentGroupID");
                buID = (String) response.getProperty("business_unit.id");
                // A pending resend or stored data pass goes to the newly connected member unless
                // it is only screening.
                if ((reSentDp || ChatData.getDataPass() != null) && !isScreening) {
                    sendDataPass();
                    reSentDp = false;
                }
                // Leaving the virtual assistant for a human agent restores normal input: the
                // length counter is hidden unless input limiting is on, in which case charLimit is
                // applied.
                if (!isScreening && ChatData.isIsVA()) {
                    ChatData.setIsVA(false);
                    formatInputText(false, -1);
                    if (!getResources().getBoolean(R.bool.limitCustomerInput)) {
                        chatMessageInput.setCustomerTextInputLengthListener(null);
                        txtProgress.setVisibility(View.GONE);
                        limitCustomerInput = false;
                    } else if (null != chatMessageInput) {
                        chatMessageInput.limitInput(charLimit);
                    }
                    if (getResources().getBoolean(R.bool.resetMsgCounterOnVAExit)) {
                        agentMsgCount = 0;
                        customerMsgCount = 0;
                    }
                } else if (null != tc_mode && tc_mode.equals("transfer")) {

                    // An automatic transfer is flagged so the matching member-lost event is not
                    // shown as the agent leaving.
                    autoTransfer = true;
                }

                if (!clientTextDefault.isEmpty() && !isPrev && getResources().getBoolean(R.bool.displayTransferStatusMessage) && !isScreening) {
                    String text = getStringResource("agent_transfer_connected", R.string.agent_transfer_connected);
                    if (getResources().getBoolean(R.bool.persistTransferConnectedMessage)) {
                        addAgentTransferSystemMessage(text.isEmpty() ? clientTextDefault : text, BubbleType.TRANSFER_CONNECTED_MESSAGE);
                    } else {
                        addSystemMessage(text.isEmpty() ? clientTextDefault : text, R.drawable.ic_action_agent_enter);
                    }
                }
                // Leaving the queue re-enables input that was disabled while queued.
                if (isEngagementQueued) {
                    isEngagementQueued = false;
                    enableBottomContainer();
                }
            } else if (!isPrev && response.getMessageType() == MessageTypes.TYPE_COMMAND) {
                String chatCmd = (String) response.getProperty("chat.cmd");
                String messagetxt = (String) response.getProperty("messageText");
                if (null != messagetxt && messagetxt.equals("Show File Upload")) {
                    openFileUploadFragment();
                } else if (null == chatCmd || !chatCmd.contains("SWITCH_TO_CALL") && !chatCmd.contains("SWITCHTOCALL")) {
                    String initiator = (String) response.getProperty("initiator");
                    if (messagetxt != null && initiator != null && initiator.equals("automaton"))
                        NuanMessaging.getInstance().broadcastNinaClickListener(messagetxt);
                }
            } else if (response.getMessageType() == MessageTypes.TYPE_CHAT_COMMUNICATION_QUEUE) {
                if (queuedMsgInAsync || !isAsyncChat) {
                    String messageText = response.getMessageText();
                    if (null != messageText && !isPrev) {
                        addSystemMessage(messageText, R.drawable.ic_action_queued);
                    }
                }
            } else if (!isPrev && response.getMessageType() == MessageTypes.TYPE_MEMBER_LOST) {
                // A member lost after screening or an automatic transfer is expected, so both
                // flags are cleared and nothing is shown.
                if (isScreening || autoTransfer) {
                    isScreening = false;
                    autoTransfer = false;
                    return;
                }
                String clientTextDefault = (String) response.getProperty("display.text");
                String agentLost = getStringResource("agent_Lost", R.string.agent_Lost);
                // A notice appears only when the server sent display.text, even when a local
                // agent_Lost string exists.
                if (clientTextDefault != null)
                    addSystemMessage(agentLost.isEmpty() ? clientTextDefault : agentLost, R.drawable.ic_action_agent_disconnect);

            }
        }

        @Override
        public void onErrorResponse(Response response) {
            showSendContainer();
            hideSpinner();
            // The async history load is cleared on error so later responses are not taken as
            // history.
            asyncPrev = false;
            NLog.e("Get Messages:error code:" + response.getStatusCode());
            fireErrorLis(MessagingErrorState.AGENT_MSG_FAILED);
        }

        @Override
        public void onRestoreFinished() {
            transcriptFragment.notifyRestore();
        }
    }

    public interface TitleUpdateListener {
        void updateTitle(String title);
    }

    class CustomerMessageListener implements OnCustomerMessage {

        @Override
        public void onNewMessage(String message) {
            addCustomerMessage(message);
        }

        @Override
        public void onInfoCmd() {
            // Chat info needs the engage parameters; without them nothing is shown.
            if (engageParams == null) {
                return;
            }
            // An info notice is sent to the agent only when no data pass resend is pending.
            if (!reSentDp) {
                NuanMessaging.getInstance().sendInfoText("Customer requested Chat Info");
            }
            String[] param = {"agID", "buID", "brID", "autoID", "pageID"};
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            NuanMessaging nuanceMessaging = NuanMessaging.getInstance();
            StringBuilder sb = new StringBuilder();
            for (String p : param) {
                // Missing parameters print as empty values so every key still appears.
                sb.append(p).append(":").append(null == engageParams.get(p) ? "" : engageParams.get(p)).append("\n");
            }
            sb.append("ChatID:").append(nuanceMessaging.getEngagementID()).append("\n");

            alertDialog.setMessage(sb.toString());
            alertDialog.setCancelable(true);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Dismiss", (dialog, which) -> alertDialog.dismiss());
            alertDialog.show();
        }
    }



    public interface NuanceMessagingFragmentActionListener {

        void refreshMenu();

        void onFinish();
    }
    Messages messages;
    GetMessageAPI getMessageAPI;

    public interface MessageListener {
        void onMessageReceived(GetMessageResponse response);
    }
}
