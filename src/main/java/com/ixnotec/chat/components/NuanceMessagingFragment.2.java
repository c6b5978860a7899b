package com.ixnotec.chat.components;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.AsyncTranscriptAPI;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.CustomerActivity;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chatui.ArrowSendButton;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.GradientSendButton;
import com.ixnotec.chatui.InputContainer;
import com.ixnotec.chatui.SimpleSendButton;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.logger.NLog;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.translator.ConnectionListener;
import com.ixnotec.translator.NinaMobileController;
import com.ixnotec.translator.recognition.EndpointingListener;
import com.ixnotec.translator.recognition.InterpretationListener;
import com.ixnotec.translator.recognition.RecognitionUpdateListener;
import com.ixnotec.translator.recognition.RecordingListener;
import com.ixnotec.translator.synthesis.PlaybackListener;
import com.ixnotec.util.Util;
import java.util.HashMap;
import java.util.Set;

public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener,
        FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener,
        TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    private String AL;
    private String CL;
    NuanceMessagingFragmentActionListener actionListener;
    private HashMap<String, String> agentAttrs;
    private String agentAvailable;
    private ArrowSendButton arrowButton;
    private AsyncTranscriptAPI.Mode asyncMode;
    private boolean asyncPrev;
    private int charThreshold;
    private CustomerTextInput chatMessageInput;
    private Object connectionListener;
    private String custName;
    private CustomerMessageListener customerMessageListener;
    private HashMap<String, String> dataPasses;
    private boolean didPaused;
    private String emailSpecID;
    private Object endpointingListener;
    private HashMap<String, String> engageParams;
    FragmentManager fgmr;
    GetMessageAPI getMessageAPI;
    private GetMessageListener getMessageListener;
    private GradientSendButton gradientButton;
    private GuideManager guideManager;
    private InputContainer inputWrappedParent;
    private Object interpretationListener;
    private boolean isAsyncChat;
    private boolean isDisclaimerTextVisible;
    private boolean isEngagementQueued;
    private boolean isRotated;
    private KeyboardChangeListener keyboardChangeListener;
    private boolean limitCustomerInput;
    private boolean mapSendButtonWithCustomerInput;
    Messages messages;
    private MonitorNetwork monitorNetwork;
    private String networkDis;
    private String networkRecon;
    NuanMessaging nuanMessaging;
    private String openerText;
    private Object playbackListener;
    private PostChatSurveyManager postChatSurveyManager;
    private NuanceProgressDialog progressDialog;
    private Object recognitionUpdateListener;
    private Object recordingListener;
    private Handler refConvHandler;
    private String serviceNotAvailable;
    private String serviceQueued;
    private boolean showHeader;
    boolean showStoppedTyping;
    private SimpleSendButton simpleButton;
    private Set<String> taggedAgentMsgList;
    private Set<String> taggedCustomerMsgList;
    private TranscriptFragment transcriptFragment;
    private TextView txtProgress;
    private View view;
    private boolean webTranscript;
    private WebTranscriptFragment webTranscriptFragment;
    private boolean useFullFooterHeight = false;
    private boolean reSentDp = false;
    private boolean tbOnRestore = false;
    boolean pushformdisplayed = false;
    boolean switchFragmentDisplayed = false;
    private boolean isRestoring = false;
    private boolean isAssisted = false;
    boolean isAgentOutcome = false;
    private int noInternetStatus = -1;
    private int currentConversationIndex = -1;
    private int charLimit = -1;
    boolean queuedMsgInAsync = true;
    private Boolean isDvvActive;
    private Message autoHideMsg = null;

    private void initActivity(Bundle savedInstanceState) {
        openerText = ChatData.getPersistedData("opener");
        isAssisted = Boolean.valueOf(ChatData.getPersistedData("asist"));
        //If not provided by API/applications, then load from strings otherwise use what is given.
        if (openerText == null)
            openerText = getStringResource("messagingOpenerText", R.string.messagingOpenerText);
        serviceNotAvailable = getStringResource("messagingNotAvailable", R.string.messagingNotAvailable);
        serviceQueued = getStringResource("serviceQueued", R.string.serviceQueued);
        agentAvailable = getStringResource("agentNowAvailable", R.string.agentNowAvailable);
        networkDis = getStringResource("networkNotAvailable", R.string.networkNotAvailable);
        networkRecon = getStringResource("networkAvailable", R.string.networkAvailable);
        // noAgentOutcome counts only when it is persisted as exactly "true"; a missing value means
        // false.
        isAgentOutcome = ChatData.getPersistedData("noAgentOutcome") != null &&
                ChatData.getPersistedData("noAgentOutcome").equals("true");
        AL = getStringResource("inActivity_TO_Text", R.string.inActivity_TO_Text);
        CL = getStringResource("connection_lost", R.string.connection_lost);
        // Get the resource to know whether Queued messages must be displayed in transcript for Async mode.
        queuedMsgInAsync = getResources().getBoolean(R.bool.displayQueuedMessagesInAsync);
        String isAsync = ChatData.getPersistedData("isAsync");
        // Async mode is on only when the persisted flag equals "1"; any other value, or none,
        // means a live chat.
        isAsyncChat = (isAsync != null && isAsync.equals("1"));
        showHeader = getResources().getBoolean(R.bool.showConversationHeader);
        if (isAsyncChat) {
            String atype = ChatData.getPersistedData("amode");
            // Only "all", in any letter case, selects Mode.ALL; every other value, including null,
            // falls back to NONE.
            asyncMode = (atype != null && atype.equalsIgnoreCase("all")? AsyncTranscriptAPI.Mode.ALL :
                    AsyncTranscriptAPI.Mode.NONE);
        }

        Bundle bundle = this.getArguments();
        if(bundle != null) {
            engageParams = (HashMap<String, String>) bundle.getSerializable("engageParams"); //Get the engageParams
            agentAttrs = (HashMap<String, String>) bundle.getSerializable("agentAttrs"); //get the agentAttrs if present
        }

        // setInputLimitView is called before the VA branch, which may call it again. It only
        // reloads the same resource values, so repeating it is harmless.
        if (getResources().getBoolean(R.bool.limitCustomerInput)) {
            limitCustomerInput = true;
            setInputLimitView();
        }


        //If is this is VA chat
        if ((engageParams != null && engageParams.get("autoID") != null)
                || ChatData.isIsVA()) {

            if (getResources().getBoolean(R.bool.limitVAChars)||getResources().getBoolean(R.bool.limitCustomerInput)) {
                //show char rem
                limitCustomerInput = true;
                setInputLimitView();
            }
            // The VA flag stays set once true, and it is newly set only when no chat is running
            // yet, so a live chat is never switched to VA mode mid-session.
            ChatData.setIsVA(!NuanMessaging.getInstance().isChatInProgress() || ChatData.isIsVA());
            // charLimit is still -1 here unless a limit view was set up above.
            formatInputText(true, charLimit);
        } else {
            // Non-VA chats get the raw limit, which stays -1 when limitCustomerInput is off.
            chatMessageInput.limitInput(charLimit);
        }

        mapSendButtonWithCustomerInput = getResources().getBoolean(R.bool.toggleSendStateAfterMsgSend);

        if (mapSendButtonWithCustomerInput) {
            // The input wrapper is looked up only when the send button tracks the input state;
            // otherwise it stays null.
            inputWrappedParent = (InputContainer) view.findViewById(R.id.input_wrapper_container);
            disableSendButtonAfterInput();
        }

        chatMessageInput.setCustomerTextInputLengthListener(customerTextInputLengthListener);

        tbOnRestore = getResources().getBoolean(R.bool.playTalkBackOnRestore);

        emailSpecID = ChatData.getPersistedData("esid");
        nuanMessaging = NuanMessaging.getInstance();
        getMessageAPI = nuanMessaging.getMessageAPIInstance();
        getMessageListener = new GetMessageListener();
        monitorNetwork = new MonitorNetwork();
        // The survey manager is created before setOpener and showListFragment, because a restored
        // survey fragment is handed back to it there.
        postChatSurveyManager = new PostChatSurveyManager((AppCompatActivity) getActivity(), nuanMessaging, R.id.messaging_trascript_container);
        postChatSurveyManager.setNuanceMessagingFragmentActionListener(actionListener);

        chatMessageInput.setOnCustomerMessage(customerMessageListener);

        setOpener(savedInstanceState);

        // showListFragment may insert the disclaimer header into messages, so that list must
        // already exist at this point.
        showListFragment(savedInstanceState, messages);

        custName = nuanMessaging.getCustomerName();
        setBackgroundColor();
        //Show stopped typing or not
        showStoppedTyping =  getResources().getBoolean(R.bool.showAgentStoppedMsg);
        registerConnectivityStateBR(getContext());
        guideManager = GuideManager.getInstance();
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
        //get hidden messages from where they were gathered by AgentHiddenMessageHandler and CustomerHiddenMessageHandler
        taggedAgentMsgList = NuanMessaging.getInstance().getAgentHiddenMessageHandler().getMessages();
        taggedCustomerMsgList = NuanMessaging.getInstance().getCustomerHiddenMessageHandler().getMessages();

    }
	
	@Override
	public void onStart() {
		super.onStart();
		NLog.d("NuanMessaging.getInstance().isChatInProgress()- "+NuanMessaging.getInstance().isChatInProgress());
        pushformdisplayed = false;
        switchFragmentDisplayed = false;
        if (isNetworkAvailable()) {
            noInternetStatus = -1;
            if (!nuanMessaging.isChatInProgress()) {
                // A guideID in the engage parameters launches the guide flow instead of a chat
                // engagement. showListFragment skips creating the transcript for the same case.
                if (engageParams != null && engageParams.get("guideID") != null) {
                    launchGuideFramework();
                } else {
                    setUpEngagement();
                }

            } else {
                restoreEngagement();
            }
        } else {
            NLog.d("noInternetStatus = START_CHAT_ON_NO_INTERNET;");
            // 110 records a start with no network and no chat in progress; 109 replaces it when a
            // chat was already running. These codes are read later once connectivity returns.
            noInternetStatus = 110;
            if (nuanMessaging.isChatInProgress()) {
                NLog.d("noInternetStatus = START_CHAT_ON_NO_INTERNET;");
                noInternetStatus = 109;
            }
        }
    }

    public void onRestart() {
        NLog.d("NuanMessaging.getInstance().isChatInProgress()- "+NuanMessaging.getInstance().isChatInProgress());
        // An agentOutcome launch is one-shot. Once that chat has ended, the parameters are dropped
        // so a restart doesn't engage again with stale values.
        if (engageParams != null && engageParams.containsKey("agentOutcome") && !isChatInProgress()) {
            engageParams = null;
        }
    }
	
	@Override
	public void onResume() {
		super.onResume();
		if (keyboardChangeListener != null) {
			keyboardChangeListener.addLayoutChangeListener();
		}
	}

    @Override
    public void onPause() {
        super.onPause();
        NLog.d("NuanMessaging.getInstance().isChatInProgress()- " + NuanMessaging.getInstance().isChatInProgress());
        if (keyboardChangeListener != null) {
            keyboardChangeListener.removeLayoutChangeListener();
        }
        // The viewed conversation index is saved on every pause. A value of -1 means none has been
        // recorded yet.
        ChatData.saveLastViewedConversationPosition(currentConversationIndex);
        //Hide Keyboard on switch App case
        Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity());

    }

    @Override
    public void onStop() {
        super.onStop();
        NLog.d("");
        hideSpinner();
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        NLog.d("NuanMessaging.getInstance().isChatInProgress()- "+NuanMessaging.getInstance().isChatInProgress());
        // isDvvActive is a Boolean object; if it was never assigned, this unboxing throws a
        // NullPointerException, so it must be set before the fragment first stops.
        if (!isDvvActive)
            getMessageAPI.cancelGetMessages();
        // didPaused makes the next onStart resume polling rather than send another RESTORE.
        didPaused = true;
    }

    @Override
    public void onDestroyView() {
        NLog.d("onDestroyView");
        getMessageAPI.setPoolingRequestListener(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        chatMessageInput.clear();
        if(postChatSurveyManager!=null)
            postChatSurveyManager.destroy();
        if (simpleButton != null)
            simpleButton.clear();
        if (gradientButton != null)
            gradientButton.clear();
        if (arrowButton != null)
            arrowButton.clear();

        if (nuanMessaging.getTokenService() != null) {
            nuanMessaging.getTokenService().clearSuccessListeners();
            nuanMessaging.getTokenService().clearErrorListeners();
        }
        // Background polling is handed over only when the chat is still live, the activity is
        // really going away rather than rotating, and no switch fragment has taken over. On
        // rotation the new view restarts polling itself.
        if(nuanMessaging.isChatInProgress() && !getActivity().isChangingConfigurations() && !switchFragmentDisplayed) {
            getMessageAPI.clear();
            // Data passes held back while the engagement was queued, or kept for resending, are
            // persisted here first, so that the background poll below picks them up through
            // ChatData.getDataPass().
            if (isEngagementQueued||reSentDp) {
                ChatData.setDataPass(dataPasses);
            }
            // An IllegalStateException from starting the background poll is swallowed, so tearing
            // down the view always carries on to unregister the listeners below.
            try {
                getMessageAPI.getMessageInBackground(ChatData.getDataPass());
            } catch (IllegalStateException e) {

            }
        }

        if(getResources().getBoolean(R.bool.translator))
        {
            NinaMobileController ninaMobileController =getNinaMC();
            if (ninaMobileController.isInitialized()) {
                ninaMobileController.getObserver().unregisterInterpretationListener((InterpretationListener) interpretationListener);
                ninaMobileController.getObserver().unregisterRecognitionUpdateListener((RecognitionUpdateListener) recognitionUpdateListener);
                ninaMobileController.getObserver().unregisterRecordingListener((RecordingListener) recordingListener);
                ninaMobileController.getObserver().unregisterPlaybackListener((PlaybackListener) playbackListener);
                ninaMobileController.getObserver().unregisterConnectionListener((ConnectionListener) connectionListener);
                ninaMobileController.getObserver().unregisterEndpointingListener((EndpointingListener) endpointingListener);
            }
        }
        getMessageListener= null;
        if(NuanMessaging.getInstance().getMessagingInstance() != null)
            NuanMessaging.getInstance().getMessagingInstance().clear();
        if (transcriptFragment != null) {
            transcriptFragment.setNewMessageArrivedListener(null);
            transcriptFragment.setTranscriptScrollListener(null);
        }
        if (refConvHandler != null) {
            refConvHandler.removeCallbacksAndMessages(null);
        }
        unRegisterConnectivityStateBR(getActivity().getBaseContext());
        // Unregistering from the bus here pairs with the isRegistered check in initActivity, so
        // the fragment is never registered twice.
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A survey on screen takes precedence. Only one fragment is saved, and it matches what
        // showListFragment looks for on restore.
        if (postChatSurveyManager != null && postChatSurveyManager.isSurveyDisplayed()) {
            postChatSurveyManager.saveSurveyFragment(outState);
        } else if (transcriptFragment != null) {
            fgmr.putFragment(outState, "messageListFrag", transcriptFragment);
        } else if (webTranscriptFragment != null) {
            fgmr.putFragment(outState, WebTranscriptFragment.TAG, webTranscriptFragment);
        }

    }

    private void setInputLimitView() {
        charLimit = getResources().getInteger(R.integer.inputCharLimt);
        charThreshold = getResources().getInteger(R.integer.vaCounterDisplayThreshold);
        // A threshold of 0 shows the counter from the start. Any other threshold leaves its
        // visibility to the input length listener.
        if (charThreshold ==0) {
            txtProgress.setVisibility(View.VISIBLE);
        }
        // For example, with inputCharLimt set to 250 the counter starts as "0/250".
        txtProgress.setText("0/" + charLimit);
    }

    private void renderButtonToFullHeight(View view) {
        //Show button
        simpleButton = (SimpleSendButton) view.findViewById(R.id.messaging_simpleButton);
        simpleButton.setOnCustomerMessage(customerMessageListener);
        useFullFooterHeight = getResources().getBoolean(R.bool.useFooterHeight);
        Button button;
        if (getResources().getBoolean(R.bool.useGradientButton)) {
            simpleButton.setVisibility(View.GONE);

            gradientButton = view.findViewById(R.id.messaging_gradientButton);
            gradientButton.setVisibility(View.VISIBLE);
            button = gradientButton;
            gradientButton.setOnCustomerMessage(customerMessageListener);
        } else {
            button = simpleButton;
            if (getResources().getBoolean(R.bool.useArrowButton)) {
                simpleButton.setVisibility(View.GONE);
                arrowButton = view.findViewById(R.id.messaging_arrowButton);
                arrowButton.setVisibility(View.VISIBLE);
                arrowButton.setOnCustomerMessage(customerMessageListener);
            }
        }

        // A full-height button is applied only to the simple or gradient button; the arrow button
        // keeps its own layout height.
        if (useFullFooterHeight && arrowButton==null) {
            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            button.setLayoutParams(params);
        }
    }

    private void showListFragment(Bundle savedInstanceState, Messages messageList) {
        NLog.d("entering showListFragment");
        if (engageParams != null && engageParams.get("guideID") != null) {
            return;
        }
        // A saved state means the transcript fragment already exists in the FragmentManager. It is
        // fetched under the same key used in onSaveInstanceState, not added again.
        if (savedInstanceState != null) {
            isRotated = true;
            if (webTranscript) {
                webTranscriptFragment = (WebTranscriptFragment) fgmr
                        .getFragment(savedInstanceState, WebTranscriptFragment.TAG);
            } else {
                transcriptFragment = (TranscriptFragment) fgmr
                        .getFragment(savedInstanceState, "messageListFrag");
            }

            // With no transcript fragment saved, the survey must have been on screen when state
            // was saved, so the survey is restored and the chat footer is hidden.
            if ( (!webTranscript && transcriptFragment == null) ||
                    (webTranscript && webTranscriptFragment == null)) {
                if (postChatSurveyManager != null)
                    postChatSurveyManager.onSurveyFragmentRestored(savedInstanceState);
                View footerContainer = getView().findViewById(R.id.messaging_footer);
                footerContainer.setVisibility(View.GONE);
            }

        } else {
            if (webTranscript) {
                webTranscriptFragment = WebTranscriptFragment.newInstance(messageList);
                fgmr.beginTransaction()
                        .add(R.id.messaging_trascript_container, webTranscriptFragment).commit();
            } else {
                transcriptFragment = TranscriptFragment.newInstance(messageList);
                fgmr.beginTransaction()
                        .add(R.id.messaging_trascript_container, transcriptFragment).commit();
            }
        }
        // Listeners are attached only to the native transcript, never to the web transcript.
        // onDestroyView detaches the scroll and new-message listeners again.
        if (transcriptFragment != null) {
            transcriptFragment.setEmailDialogListener(this);
            transcriptFragment.setLinkClickListener(this);
            transcriptFragment.setNewMessageArrivedListener(this);
            transcriptFragment.setTranscriptScrollListener(this);
        }
        //if Async we need to load some recent chat first prior to showing header.
        if (!isAsyncChat)
            processChatHeader(0);
    }

    private void processChatHeader(int where) {
        if (getResources().getBoolean(R.bool.showDisclaimerHeader) && !nuanMessaging.isChatInProgress()) {
            autoHideMsg = new Message(BubbleType.CHAT_HEADER, getStringResource("disclaimer_text", R.string.disclaimer_text));
            // The header is inserted at the given index, and the async path passes an index after
            // the history it has loaded. It is added only before a chat is in progress.
            messages.add(where, autoHideMsg);
            isDisclaimerTextVisible = true;
            autoHideHeader(autoHideMsg);
        }
    }

    private void autoHideHeader(final Message disclaimerTextMsg) {
        // This requires a chat in progress, but processChatHeader only adds the header when none
        // is, so the timed removal applies only if some other caller passes a header once the chat
        // has started.
        if (getResources().getBoolean(R.bool.showDisclaimerHeader) && getResources().getBoolean(R.bool.autoHideDisclaimerHeader) && nuanMessaging.isChatInProgress() && isDisclaimerTextVisible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    messages.remove(disclaimerTextMsg);
                    isDisclaimerTextVisible = false;
                    // This runs after the delay on the main looper, so transcriptFragment must
                    // still be non-null when the timer fires.
                    transcriptFragment.notifyDataSetChange();
                }
            }, getResources().getInteger(R.integer.autoHideHeaderTime));
        }
    }

    private void restoreEngagement() {
        NLog.d("!isRotated && !isRestoring && !didPaused "+isRotated+" "+isRestoring+" " +didPaused);
        // The full RESTORE round trip runs only on a fresh start. After a rotation or a pause/stop
        // cycle, the flags are reset and polling simply resumes without reloading the transcript.
        if (!isRotated && !isRestoring && !didPaused) {
            NLog.d("Chat Window Restored.");
            showSpinner();
            getMessageAPI.cancelGetMessages();
            nuanMessaging.sendCustomerActivity(CustomerActivity.RESTORE, new OnSuccessListener<Response>() {
                @Override
                public void onResponse(Response response) {
                    NLog.d("Chat Window Restored success");
                    // isRestoring is set at the end of this callback, so a second success response
                    // for the same restore is ignored.
                    if (isRestoring)
                        return;
                    if (isAsyncChat) {
                        asyncPrev = true;
                        // A cached async response is replayed first and polling restarts right
                        // after it. asyncPrev marks that window, and with no cache it stays true
                        // while getPrevConversation loads the history.
                        if (ChatData.getAsyncResponse() !=null) {
                          NLog.d("Loading chat from cache");
                          handlePreConversationResp(ChatData.getAsyncResponse(), true);
                          getMessageAPI.restartGetMessages(webTranscript, getMessageListener, getMessageListener);
                          asyncPrev = false;
                        } else {
                            getPrevConversation(true);
                        }
                    } else {
                        getMessageAPI.restartGetMessages(true, getMessageListener, getMessageListener);
                    }
                    // This is set after polling restarts, so later onStart calls skip the RESTORE
                    // branch until isRestoring is cleared elsewhere.
                    isRestoring = true;
                }
            }, new OnErrorListener() {
                @Override
                public void onErrorResponse(Response response) {
                    hideSpinner();
                    NLog.d("Chat Window Restored failed");
                    // When the restore fails, the transcript shows the connection-lost text and
                    // the input area is disabled, rather than leaving a chat that can't receive
                    // messages.
                    agentLeftMessage(CL, null);
                    disableBottomContainer(MessagingErrorState.CONNECTION_LOST);

                }
            });
        } else {
            isRotated = false;
            didPaused = false;
            getMessageAPI.restartGetMessages(false, getMessageListener, getMessageListener);
        }
    }
}
