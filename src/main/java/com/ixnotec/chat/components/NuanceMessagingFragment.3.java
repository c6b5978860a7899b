package com.ixnotec.chat.components;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.Listener.WindowStateListener;
import com.ixnotec.chat.AsyncTranscriptAPI;
import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.EngageStatusResponse;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chatui.ArrowSendButton;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.GradientSendButton;
import com.ixnotec.chatui.InputContainer;
import com.ixnotec.chatui.SimpleSendButton;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.logger.NLog;
import com.ixnotec.translatorpersona.NinaTranslatorFragment;
import com.ixnotec.util.JsonUtil;
import com.ixnotec.util.Util;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class NuanceMessagingFragment extends NuanceFragment implements
        TranscriptFragment.EmailDialogListener, FragmentPopedListener, MessagingGuideFragment.LinkClickListener,
        TranscriptFragment.LinkClickListener, TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    private boolean reSentDp = false;
    private EditText txtChat;
    private boolean isAsyncChat;
    private boolean asyncPrev;
    private String asyncDay = null;
    private TranscriptFragment transcriptFragment;
    private String siteID;
    private String agID;
    private String brID;
    private String buID;
    private String brName;
    private String custName;
    private AsyncTranscriptAPI.Mode asyncMode;
    private String serviceNotAvailable;
    private String serviceQueued;
    private String AL;
    private HashMap<String, String> agentAttrs;
    private HashMap<String, String> engageParams;
    private HashMap<String, String> dataPasses;
    private boolean isEngagementQueued;
    private boolean isASRInputUsed = false;
    private boolean ttsOnlyOnASR = false;
    private boolean ignoreTTS = false;
    private Object ninaTranslatorFragment;
    private MonitorNetwork monitorNetwork;
    private boolean isConnectivityRecReg;
    private boolean isLastConActive = false;
    private Button btnNewMessage;
    private boolean isRestoring = false;
    private boolean isAssisted = false;
    private boolean didPaused;
    private int defInput = -1;
    private int lastConMsgCount = 0;
    boolean queuedMsgInAsync = true;
    private TitleUpdateListener titleUpdateListener;
    private SimpleSendButton simpleButton;
    private GradientSendButton gradientButton;
    private ArrowSendButton arrowButton;

    private CustomerTextInput chatMessageInput;
    private InputContainer inputWrappedParent;
    private int agentMsgCount;
    private int customerMsgCount;
    private String emailSpecID;
    NuanceMessagingFragmentActionListener actionListener;
    GetMessageAPI getMessageAPI;
    private GetMessageListener getMessageListener;
    private boolean isRotated;
    private PostChatSurveyManager postChatSurveyManager;
    private Handler refConvHandler;
    private Boolean isDvvActive = false;
    private Boolean isAudioCall = false;
    private Message autoHideMsg = null;
    NuanMessaging nuanMessaging;
    int i = 0;
    private void setUpEngagement() {
        NLog.d("before setting engagement");
        // With no engagement parameters, or once the customer has sent a message in a non-async
        // chat, a fresh engagement is not created; the input is shut with the agent-left message
        // instead.
        if (engageParams == null || (customerMsgCount > 0 && !isAsyncChat)) {
            agentLeftMessage(AL, null);
            disableBottomContainer(MessagingErrorState.AGENT_LEFT);
            return;
        }
        // While a post-chat survey is on screen, no new engagement is started, so the survey is
        // not replaced.
        if (postChatSurveyManager != null && postChatSurveyManager.isSurveyDisplayed()) {
            return;
        }
        siteID = engageParams.get("siteID");
        brID = engageParams.get("brID");
        buID = engageParams.get("buID");
        agID = engageParams.get("agID");
        brName = engageParams.get("brName");
        emailSpecID = engageParams.get("emailSpecID");
        if (engageParams.get("customerName") != null) {
            custName = engageParams.get("customerName");
        }

        if(engageParams.containsKey("displayQueuedMsg")) {
            queuedMsgInAsync = Boolean.valueOf(engageParams.get("displayQueuedMsg"));
        }

        // The customer name falls back to the string resource only when neither the parameters nor
        // an earlier value supplied one.
        if (custName == null)
            custName = getStringResource("defaultCustomerName", R.string.defaultCustomerName);

        if (emailSpecID != null) {
            ChatData.persistToShared("esid", emailSpecID);
        }
        nuanMessaging.setCustomerName(custName);

        ChatData.persistToShared("brid", brID);
        createEngageInstance();
        if (isAsyncChat) {
            // After a rotation or a pause the async conversation already exists, so only the flags
            // are cleared and an active conversation is refreshed; the transcript is not fetched
            // again.
            if (isRotated || didPaused) {
                hideSpinner();
                didPaused = false;
                isRotated = false;
                if (isLastConActive) {
                    refreshPrevCon();
                    // The opener is cleared after the refresh so it is not shown a second time in
                    // the restored conversation.
                    nuanMessaging.getMessagingInstance().setOpenerMsg(null);
                }
                return;
            } else {
                if (engageParams.get("asyncMode") != null) {
                    // Only the value "all" (any case) turns on lazy loading and Mode.ALL; any
                    // other value, or no value, gives Mode.NONE.
                    if (engageParams.get("asyncMode").equalsIgnoreCase("all")) {
                        transcriptFragment.enableLazyLoad();
                        asyncMode = AsyncTranscriptAPI.Mode.ALL;
                    } else {
                        asyncMode = AsyncTranscriptAPI.Mode.NONE;
                    }
                    ChatData.persistToShared("amode", engageParams.get("asyncMode"));
                } else {
                    asyncMode = AsyncTranscriptAPI.Mode.NONE;
                }
                if (engageParams.get("asyncDays") != null) {
                    asyncDay = engageParams.get("asyncDays");
                }
                ChatData.persistToShared("isAsync", "1");
                ChatData.setEngagementParameters(engageParams);
                ChatData.setAgentAttributes(agentAttrs);
                nuanMessaging.setSiteID(engageParams.get("siteID"));
                asyncPrev = true;
                showSpinner();
                getPrevConversation(false);
            }
        } else {
            NLog.d("agent outcome");
            if (engageParams.get("agentOutcome") != null) {
                NLog.d("setting engagement because of outcome message");
                ChatData.persistToShared("noAgentOutcome", "true");
                nuanMessaging.getMessagingInstance().setInitialText(engageParams.get("agentOutcome"));
                NLog.d("start new engagement");
                // Clearing "lastGet" before startNewEngagement makes the next message poll begin
                // from scratch rather than from the previous engagement's position.
                ChatData.persistToShared("lastGet", null);
                nuanMessaging.getMessagingInstance().startNewEngagement();
            }
        }
        sendExposedEvent();
    }

    private void formatInputText(boolean paste, int strLen) {
        chatMessageInput.escapeEmoji(paste, strLen);
        chatMessageInput.escapeLineBreaks(paste);
    }

    private void createEngageInstance() {
        nuanMessaging.createMessagingEngagment(engageParams, agentAttrs, new OnSuccessListener<EngageStatusResponse>() {
            @Override
            public void onResponse(EngageStatusResponse engageStatusResponse) {
                if (refConvHandler != null)
                    refConvHandler.removeCallbacksAndMessages(null);
                configureDataPass();
                switch (engageStatusResponse.getStatus()) {
                    case "queued":
                        hideShowMinimize();
                        isEngagementQueued = true;
                        // In async chat the queued notice shows only when "displayQueuedMsg"
                        // allows it; a non-async chat always shows it.
                        if (queuedMsgInAsync || !isAsyncChat) {
                            addSystemMessage(serviceQueued, R.drawable.ic_action_queued);
                        }
                        stopAnimation();
                        fireEngageCreated();
                        // a queued engagement also goes on to poll for messages
                    case "accepted":
                        hideShowMinimize();
                        getMessageAPI.getMessages(getMessageListener, getMessageListener);
                        fireEngageCreated();
                        autoHideHeader(autoHideMsg);
                        ChatData.setAsyncResponse(null);
                        break;
                    case "denied":
                        addSystemMessage(serviceNotAvailable, R.drawable.ic_action_agent_disconnect);
                        disableBottomContainer(MessagingErrorState.SERVICE_DENIED);
                        stopAnimation();
                        break;
                    default:
                        disableBottomContainer(MessagingErrorState.SERVICE_NOT_AVAILABLE);
                        addSystemMessage(serviceNotAvailable, R.drawable.ic_action_chat_closed);
                        break;
                }
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(Response errorResponse) {
                disableBottomContainer(MessagingErrorState.SERVICE_NOT_AVAILABLE);
                addSystemMessage(serviceNotAvailable, R.drawable.ic_action_chat_closed);
                NLog.e("Engage Request" + ":error code:" + errorResponse.getStatusCode());
            }
        });
    }


    void disableBottomContainer(MessagingErrorState msgErState) {
        disableBottomLayout();
        fireErrorLis(msgErState);
    }

    void disableBottomLayout() {
        chatMessageInput.setEnabled(false);
        disableSendButton();
        disableTrans(true);
    }

    private void disableSendButton() {
        if (simpleButton != null) {
            simpleButton.disable();
            simpleButton.setOnCustomerMessage(null);
        }
        if (gradientButton != null) {
            gradientButton.disable();
            gradientButton.setOnCustomerMessage(null);
        }
        if (arrowButton != null) {
            arrowButton.disable();
            arrowButton.setOnCustomerMessage(null);
        }
    }

    private void disableSendButtonAfterInput() {
        if (simpleButton != null) {
            simpleButton.disableAfterInput();
        }
        inputWrappedParent.setResourceIdentifier("messaging_input_drawable_disabled");
    }

    void fireErrorLis(MessagingErrorState msgErState) {
        if (NuanMessaging.getInstance().getWindowStateListener() != null) {
            NuanMessaging.getInstance().getWindowStateListener().onError(msgErState);
        }
    }

    void fireEngageCreated() {
        WindowStateListener windowStateListener = NuanMessaging.getInstance().getWindowStateListener();
        if (windowStateListener != null) {
            windowStateListener.onEngagementCreated();
        }
    }

    void fireEngageEnded() {
        WindowStateListener windowStateListener = NuanMessaging.getInstance().getWindowStateListener();
        if (windowStateListener != null) {
            windowStateListener.onEngagementEnded();
        }
    }

    void fireConversationResolved() {
        WindowStateListener windowStateListener = NuanMessaging.getInstance().getWindowStateListener();
        if (windowStateListener != null) {
            windowStateListener.onConversationResolved();
        }
    }

    private void addSystemMessage(String strSysMessage, int id) {
        Message sysMessage = new Message(BubbleType.SYSTEM_MESSAGE, strSysMessage);
        // A value of -1 means no image; it is used whenever the showSystemMessageImage resource is
        // false.
        sysMessage.setImage(!(getResources().getBoolean(R.bool.showSystemMessageImage)) ? -1 : id);
        displayMessage(sysMessage);
    }

    public void setNuanceMessagingFragmentActionListener(NuanceMessagingFragmentActionListener listener) {
        this.actionListener = listener;
        if (this.postChatSurveyManager != null) {
            this.postChatSurveyManager.setNuanceMessagingFragmentActionListener(listener);
        }
    }

    public void setTitleUpdateListener(TitleUpdateListener listener) {
        this.titleUpdateListener = listener;
    }


    @Override
    public void onScrollUp(int currentPosition, int maxPosition) {
        NLog.d("on scroll up called");
        // Older messages are inserted at position 0, and the count returned by loadConversation
        // tells the transcript how many items to insert there.
        int oldLen = loadConversation();
        transcriptFragment.notifyNewItemAdded(0, oldLen);
    }

    @Override
    public void onScrollDown() {
        if (btnNewMessage != null) {
            btnNewMessage.setVisibility(View.GONE);
        }
    }

    private void enableDvv(GetMessageResponse response, boolean webhook) {
        if (response.hasProperty("messageData") && !webhook) {
            NLog.d(response.getProperty("messageData").toString());
            String messageDataJson = (String) response.getProperty("messageData");
            String callInvitation = JsonUtil.getDvvRoomDetails(messageDataJson, (String) response.getProperty("agent.alias"), isAudioCall);
            // A null result means the message data holds no call event, so nothing happens.
            if (callInvitation == null) return;

            // "callInvitation" and "callRequestDeclined" are event markers; any other non-null
            // result is taken as room details and passed on to the video activity.
            if (callInvitation.equals("callInvitation")) {
                this.isAudioCall = JsonUtil.isAudioCall(messageDataJson);
                handleDvvEvent(this.isAudioCall);
            } else if (callInvitation.equals("callRequestDeclined")) {
                hideSpinnerInUiThread();
                if (response.getProperty("agent.alias") != null) {
                    Toast.makeText(getActivity(), getStringResource("info_call_request_declined_by_agent", R.string.agent_transfer)+ " " +
                            response.getProperty("agent.alias"), Toast.LENGTH_LONG).show();
                }
            } else {
                hideSpinnerInUiThread();
                try {
                    // The video activity is looked up by name at run time; if it is not on the
                    // classpath the ClassNotFoundException is rethrown unchecked and the fragment
                    // crashes.
                    Class dvvClass = Class.forName("com.ixnotec.dvv.NuanceDvvActivity");
                    Intent dvvLaunchActivityIntent = new Intent(getActivity(), dvvClass);
                    dvvLaunchActivityIntent.putExtra("ENGAGEMENT_PARAM", callInvitation);
                    dvvLaunchActivityIntent.putExtra("requestCode", 1001);
                    this.isDvvActive = true;
                    dvvActivityResultLauncher.launch(dvvLaunchActivityIntent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private void checkForEmptyAnswerAndDisplayMessage(String answer, final Message agentMessage) {
        // Replies that begin with "#EmptyAnswer" carry only data and are never shown as bubbles.
        if (!answer.startsWith("#EmptyAnswer")) {
            displayMessage(agentMessage);
        }
    }

    public void actionVideoCall(String messageData) {
        // "#EmptyAnswer" is sent as the visible text so the call action reaches the agent without
        // a customer bubble showing for it.
        nuanMessaging.sendCustomerText("#EmptyAnswer", messageData, new OnSuccessListener<Response>() {
            @Override
            public void onResponse(Response response) {
                NLog.d("Video call action success-" + messageData);
            }
        }, new OnErrorListener() {
            @Override
            public void onErrorResponse(Response error) {
                NLog.d("Video call action failure-" + messageData);
            }
        });
    }

    public interface TitleUpdateListener {
        void updateTitle(String brandName);
    }


    public interface NuanceMessagingFragmentActionListener {
        void onFinish();

        void refreshMenu();
    }


    private void resetVa() {
        if (engageParams != null && engageParams.get("autoID") != null) {
            ChatData.setIsVA(true);
        }
    }

    private void addAgentTransferSystemMessage(String systemString, BubbleType sysMsgBubbleType) {
        SystemMessage systemMessage = new SystemMessage(sysMsgBubbleType, systemString);
        systemMessage.shouldAlwaysDisplay(true);
        displayMessage(systemMessage);
    }

    /**
     * The counters are reset so the next message starts a new conversation; lastConMsgCount starts
     * at 1, not 0.
     */
    private void agentResolved() {
        isLastConActive = false;
        isAssisted = false;
        agentMsgCount = 0;
        customerMsgCount = 0;
        lastConMsgCount = 1;
        if (isAsyncChat && !getResources().getBoolean(R.bool.displayOpenerTextInAsync))
            nuanMessaging.getMessagingInstance().setOpenerMsg(null);
        fireConversationResolved();
    }

    /**
     * When returnVal is true (building past messages), listeners are not notified and no input,
     * TTS or form state changes; only the Message is built and returned.
     */
    private Message renderVAMessageUtil(GetMessageResponse clientMessage, boolean returnVal) {
        // The automaton payload is preferred; the plain message text is used only when it is
        // absent.
        String strMessage = (String) clientMessage.getProperty("automaton.data");
        if (strMessage == null) {
            strMessage = clientMessage.getMessageText();
        }
        if (!returnVal)
            NuanMessaging.getInstance().broadcastInterceptListener(clientMessage);
        Message agentMessage = null;
        JSONObject jsonObject = (JSONObject) clientMessage.getProperty("ninaResponse.extended");
        // Text that does not start with a tag is wrapped in a div, so "hi" becomes "<div>hi</div>"
        // and the empty-answer check below can match ">##EmptyAnswer".
        if (!strMessage.startsWith("<")) {
            strMessage = "<div>" + strMessage + "</div>";
        }
        Boolean isEmptyAnswer = (strMessage.contains(">##EmptyAnswer"));
        String ttsString = null;
        if (jsonObject != null) {
            if (jsonObject.has("alternateText2")) {
                JSONObject ttsObject = null;
                try {
                    ttsObject = jsonObject.getJSONObject("alternateText2");
                } catch (JSONException e) {
                    NLog.e(e.getMessage());
                }
                if (ttsObject != null) {
                    try {
                        ttsString = ttsObject.getString("text");
                    } catch (JSONException e) {
                        NLog.e(e.getMessage());
                    }
                }
            }
        }
        // Every ampersand is escaped, including ones already escaped, so "&amp;" becomes
        // "&amp;amp;".
        strMessage = strMessage.replaceAll("&", "&amp;");

        // A bare <br> is closed as <br/> so the markup stays well-formed.
        strMessage = strMessage.replaceAll("<br>", "<br/>");
        if (!returnVal) {
            stopAnimation();
            Object vaDataPassObject = clientMessage.getProperty("vaDataPass");
            if (vaDataPassObject != null) {
                String field = null;
                try {
                    JSONObject jsonObj;
                    if (vaDataPassObject instanceof String) {
                        jsonObj = new JSONObject((String) vaDataPassObject);
                    } else {
                        jsonObj = (JSONObject) vaDataPassObject;
                    }
                    if (jsonObj.has("keyboard")) {
                        field = jsonObj.getString("keyboard");
                    }
                    if (field != null) {
                        // An unknown "keyboard" value leaves TYPE_NULL, which is still applied to
                        // the input.
                        int keyboard = InputType.TYPE_NULL;
                        switch (field) {
                            case "email":
                                keyboard = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                                break;
                            case "phone":
                                keyboard = InputType.TYPE_CLASS_PHONE;
                                break;
                            case "text":
                                keyboard = InputType.TYPE_CLASS_TEXT;
                                break;
                            case "number":
                                keyboard = InputType.TYPE_CLASS_NUMBER;
                                break;
                            case "date":
                                keyboard = InputType.TYPE_CLASS_DATETIME;
                                break;
                        }
                        // The current input type is saved in defInput so resetKeyBoard can restore
                        // it; -1 means nothing is saved.
                        defInput = chatMessageInput.getInputType();
                        chatMessageInput.setInputType(keyboard);
                        String hintKey = null;
                        if (jsonObj.has("inputHint")) {
                            hintKey = jsonObj.getString("inputHint");
                        }
                        if (hintKey != null) {
                            chatMessageInput.setHint(hintKey);
                        }
                        Util.showInputKeyboard(chatMessageInput, getContext());
                    } else {
                        resetKeyBoard();
                    }

                    boolean isTTS = false;
                    if (jsonObj.has("skipTTS")) {
                        isTTS = jsonObj.getBoolean("skipTTS");
                    }
                    // A true "skipTTS" mutes both this reply and later prompts through ignoreTTS.
                    isTTS = Boolean.valueOf(isTTS);
                    if(isTTS){
                        ignoreTTS = true;
                        clientMessage.addAdditionalProperty("skipTTS", Boolean.TRUE);
                    }

                    if (ninaTranslatorFragment != null && jsonObj.has("disableASR")) {
                        disableTrans(jsonObj.getBoolean("disableASR"));
                    }
                    // A form id opens a form built from the id and the whole data-pass payload;
                    // TTS is ignored and speech input is turned off while the form is up.
                    if (jsonObj.has("acifID")) {
                        ignoreTTS = true;
                        String url = Util.constructPFURL(String.valueOf(jsonObj.getInt("acifID")), String.valueOf(vaDataPassObject));
                        launchForm(url);
                        disableTrans(true);
                    }
                } catch (JSONException e) {
                }
            } else {
                if (ttsOnlyOnASR) {
                    // With TTS limited to speech input, a reply is spoken only when the customer
                    // used speech input last.
                    clientMessage.addAdditionalProperty("skipTTS", !isASRInputUsed);
                }
                resetKeyBoard();
            }
            // Only live messages count toward lastConMsgCount; messages rebuilt from history do
            // not.
            lastConMsgCount++;
        }
        if (!isEmptyAnswer) {
            agentMsgCount++;
            // Only non-empty answers add a bubble and count toward agentMsgCount; otherwise null
            // is returned.
            agentMessage = addAgentMessage(strMessage, getTimeStamp(clientMessage), (String) clientMessage.getProperty("agent.alias"), true, ttsString);
        } else {
            // An empty answer can still speak its alternate TTS text, unless that text is itself
            // only the empty-answer marker.
            if (ttsString != null && !ttsString.contains("##EmptyAnswer</div>")) {
                playPrompt(ttsString, ttsString, returnVal);
            } else {
                // When nothing is spoken the speech flags are cleared so the next reply starts
                // fresh.
                ignoreTTS = false;
                isASRInputUsed = false;
            }
        }
        if (!returnVal) {
            NuanMessaging.getInstance().broadcastNinaMessage(clientMessage);
        }
        return agentMessage;
    }

    private void resetKeyBoard() {
        disableTrans(false);
        // The type is restored only if a data-pass changed it, and the keyboard reopens only when
        // the customer was typing, not using speech.
        if (defInput != -1) {
            chatMessageInput.setInputType(defInput);
            defInput = -1;
            if (!isASRInputUsed) {
                Util.showInputKeyboard(txtChat, getContext());
            }
        }
    }

    private void disableTrans(boolean status) {
        if (ninaTranslatorFragment != null)
            ((NinaTranslatorFragment) ninaTranslatorFragment).disable(status);
    }

    private void sendDataPass() {
        DataPassAPI.DataPassBuilder dpPass;
        if (this.dataPasses != null) {
            DataPassAPI.DataPassProps dataPassProps = DataPassAPI.builder();
            for (Map.Entry<String, String> entry : dataPasses.entrySet()) {
                dataPassProps.add(entry.getKey(), entry.getValue());
            }
            // For a virtual assistant the customer id is added, and while restoring the data pass
            // is built but not sent.
            if (ChatData.isIsVA()) {
                reSentDp = true;
                dataPassProps.add("customerID", NuanMessaging.getInstance().getCustomerID());
                if (this.isRestoring) {
                    return;
                }
            } else {
                // For a human agent the stored data pass is cleared before sending, so it is sent
                // only once.
                ChatData.setDataPass(null);
            }
            dpPass = (DataPassAPI.DataPassBuilder) dataPassProps;
            dpPass.build().sendDataPassToAgent();
        }
    }


    private void registerConnectivityStateBR(Context context) {
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // isConnectivityRecReg records the registration so the receiver is unregistered only when
        // it was registered.
        context.registerReceiver(monitorNetwork, broadcastFilter);
        isConnectivityRecReg = true;
    }

}
