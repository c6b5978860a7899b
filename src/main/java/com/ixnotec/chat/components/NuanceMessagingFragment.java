package com.ixnotec.chat.components;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.chat.AsyncTranscriptAPI;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NinaLinkMovementMethod;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.ConversationResponse;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.components.messages.RichMediaMessageListener;
import com.ixnotec.chat.constants.CustomerActivity;
import com.ixnotec.chat.link.LinkMovementListener;
import com.ixnotec.chat.link.LinkMovementManager;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chat.span.Element;
import com.ixnotec.chat.upload.FileUploadFragment;
import com.ixnotec.chatui.AgentLinkMovementMethod;
import com.ixnotec.chatui.ArrowSendButton;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.GradientSendButton;
import com.ixnotec.chatui.InputContainer;
import com.ixnotec.chatui.SimpleSendButton;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.logger.NLog;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.render.GuideMapActivity;
import com.ixnotec.translatorpersona.NinaTranslatorFragment;
import com.ixnotec.util.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener,
        FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener,
        TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    public static String RICH_JSON;
    /**
     * Shared main-thread handler, so posted work can update views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final String DISABLE_ASR_KEY = "disableASR";
    public static final String TAG = NuanceMessagingFragment.class.getSimpleName();
    /**
     * Network state codes. NO_NETWORK_STATE marks that no status has been observed yet.
     */
    private static final int NO_NETWORK = 1999;
    private static final int HAS_NETWORK = 2000;
    private static final int NO_NETWORK_STATE = 2001;
    private static final int NO_ACTION = -1;
    /**
     * These codes record what to resume when the network returns. NO_ACTION means nothing is
     * pending.
     */
    private static final int RESTORE_CHAT_ON_NO_INTERNET = 109;
    private static final int START_CHAT_ON_NO_INTERNET = 110;
    public static String RICH_JSON_FILE_NAME = "rich_view/test.json";
    private Set<String> taggedCustomerMsgList;
    private Set<String> taggedAgentMsgList;
    private String AL;
    private String CL;
    NuanceMessagingFragmentActionListener actionListener;
    FragmentManager fgmr;
    NuanMessaging nuanMessaging;
    GetMessageAPI getMessageAPI;
    private GetMessageListener getMessageListener;
    Messages messages;
    private MessageListener messageListener;
    private Object connectionListener;
    private View view;
    private String brName;
    private String brID;
    private String siteID;
    private String buID;
    private String openerText;
    boolean isScreening = false;
    private String agentAvailable;
    private String serviceQueued;
    private String serviceNotAvailable;
    private String networkDis;
    private String networkRecon;
    boolean autoTransfer = false;
    private Message autoHideMsg = null;
    private CustomerTextInput chatMessageInput;
    private TitleUpdateListener titleUpdateListener;
    private CustomerMessageListener customerMessageListener;
    private EditText txtChat;
    private ArrayList<ConversationResponse> conversations;
    private ConversationResponse currentConversation;
    private TranscriptFragment transcriptFragment;
    private FileUploadFragment fileUploadFragment;
    private MessagingGuideFragment messagingGuideFragment;
    private boolean showHeader;
    private boolean agentLeft = false;
    private boolean reSentDp = false;
    private boolean isRotated;
    private View inputContainer;
    private InputContainer inputWrappedParent;
    private View lblProgress;
    private TextView txtProgress;
    private Handler refConvHandler;
    private boolean isConversationLoading;
    private View root;
    private boolean isDisclaimerTextVisible;
    /**
     * Keeps the send button and the character counter in step with the input length on every text
     * change.
     */
    private CustomerTextInput.CustomerTextInputLengthListener customerTextInputLengthListener = new CustomerTextInput.CustomerTextInputLengthListener() {
        @Override
        public void onLengthChanged(int customerInputTextLength) {
            if (mapSendButtonWithCustomerInput) {
                // An empty input (length 0 or less) disables the send button and clears the flag,
                // so the next typed character enables it again.
                if (customerInputTextLength <= 0) {
                    disableSendButtonAfterInput();
                    isSendButtonAlreadyEnabled = false;
                } else if (!isSendButtonAlreadyEnabled) {
                    enableSendButton();
                    isSendButtonAlreadyEnabled = true;
                    setInputBackground();
                }
            }
            if (limitCustomerInput) {
                // The counter appears only when the length equals charThreshold exactly and it is
                // hidden. With charThreshold 180 and charLimit 200, typing the 180th character
                // shows "180/200".
                if (customerInputTextLength == charThreshold && txtProgress.getVisibility() == View.GONE) {
                    txtProgress.setVisibility(View.VISIBLE);
                } else if (charThreshold != 0 && (customerInputTextLength < charThreshold)) {
                    txtProgress.setVisibility(View.GONE);
                }
                // The counter text is updated on every change, even while it is hidden, so it is
                // current when it appears.
                txtProgress.setText(customerInputTextLength + "/" + charLimit);
            }
        }
    };
    private Button btnNewMessage;
    private Thread ghostThread;
    private MonitorNetwork monitorNetwork;
    private boolean isConnectivityRecReg;
    private int currentNetworkStatus = NO_NETWORK_STATE;

    private boolean isEngagementQueued;
    private int noInternetStatus = NO_ACTION;
    private int defInput = -1;
    private NuanceProgressDialog progressDialog;
    private int buffer = 10;
    private int start = -1;
    private int currentConversationIndex = -1;
    private int lastConMsgCount = 0;
    private int charThreshold;
    /**
     * -1 until a character limit is set.
     */
    private int charLimit = -1;
    private HashMap<String, String> eventDataPass;
    private HashMap<String, String> engageParams;
    private HashMap<String, String> dataPasses;
    private HashMap<String, String> agentAttrs;
    private boolean isAsyncChat;
    boolean isAgentOutcome = false;
    private RichMediaMessageProcessor richMediaMessageProcessor;
    private SimpleSendButton simpleButton;
    private GradientSendButton gradientButton;
    private ArrowSendButton arrowButton;
    private View btnSend;
    private ProgressBar progressBarInputTextLength;
    private boolean mapSendButtonWithCustomerInput;
    private boolean limitCustomerInput;
    private LinkMovementManager linkMovementManager;
    private AsyncTranscriptAPI.Mode asyncMode;
    private boolean asyncPrev;
    private String custName;
    private String agID;
    private DVVCallDialog callDialog;
    private PostChatSurveyManager postChatSurveyManager;
    private EmailDialogFragment dialogFragment;
    boolean showStoppedTyping;
    private boolean isSendButtonAlreadyEnabled;
    private WebTranscriptFragment webTranscriptFragment;
    private String typingMsg;
    private String stoppedTypingMsg;
    private boolean webTranscript;
    private String emailSpecID;
    boolean queuedMsgInAsync = true;
    private GuideManager guideManager;
    private BroadcastReceiver mapBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent mapIntent = new Intent(getContext(), GuideMapActivity.class);
            mapIntent.putParcelableArrayListExtra("com.ixnotec.guide.render.widgets.GuideMapView.MAP_LOCATIONS",
                    intent.getParcelableArrayListExtra("com.ixnotec.guide.render.widgets.GuideMapView.MAP_LOCATIONS"));
            startActivity(mapIntent);
        }
    };
    // Probes the messaging endpoint and resumes polling once it answers again.
    private Runnable ghostTask = new Runnable() {
        @Override
        public void run() {
            String apiUrl = NuanMessaging.getInstance().getApiURL() + "/engagementAPI/v2/customer/message";
            URL url = null;
            try {
                url = new URL(apiUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            showAuthorisingSystemMessage();
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                NLog.d("HttpURLConnection getResponseCode " + urlConnection.getResponseCode());
                // Any of 200, 400 or 401 counts as a reply, because even an error status means the
                // server answered. Any other status does nothing here.
                if (urlConnection.getResponseCode() == 200 || urlConnection.getResponseCode() == 400 || urlConnection.getResponseCode() == 401) {
                    showReestablishingEngagementSystemMessage();
                    pollMessage();
                }
            } catch (IOException e) {
                e.printStackTrace();
                onNetworkConnected();
            } finally {
                urlConnection.disconnect();
            }
        }
    };
    /**
     * When the end of the transcript is reached and the list cannot scroll yet, older
     * conversations are loaded to fill the screen. Otherwise the spinner is hidden.
     */
    private TranscriptFragment.ScrollListener scrollListener = new TranscriptFragment.ScrollListener() {
        @Override
        public void end() {
            boolean listScrollable = transcriptFragment.isListScrollable();
            if (!hasReadAllPreviousConversations() && !listScrollable) {
                NLog.d("filling more data from list");
                loadConversationFromDown();
            } else {
                // The spinner is hidden after 50 ms instead of at once. The Handler is bound to
                // the looper of the calling thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSpinner();
                    }
                }, 50L);
            }
        }

        @Override
        public void start() {
        }
    };
    LinkMovementListener linkMovementListener = new LinkMovementListener() {
        @Override
        public void openedLinkInWebView() {
            finish();
        }

        @Override
        public void addCustomerMessage(String message) {
            NuanceMessagingFragment.this.addCustomerMessage(message);
        }

        @Override
        public void isValidElement(Element element) {
            if (ninaTranslatorFragment != null) {
                ((NinaTranslatorFragment) ninaTranslatorFragment).cancelTTS();
                ((NinaTranslatorFragment) ninaTranslatorFragment).cancelListening();
            }
        }
    };
    RichMediaMessageListener richMediaMessageListener = new RichMediaMessageListener() {
        @Override
        public void onError(Response response) {
            enableBottomContainer();
        }

        @Override
        public void interactionRequired() {
            disableBottomLayout();
        }

        @Override
        public void interactionNotRequired() {
            Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        }
    };
    boolean fileFragmentDisplayed = false;
    private FormFragment formFragment;
    private boolean didPaused;
    private String asyncDay = null;
    private boolean readAllMsg = false;
    private boolean isASRInputUsed = false;
    private boolean ttsOnlyOnASR = false;
    private boolean tbOnRestore = false;
    private boolean ignoreTTS = false;
    private boolean po = true;
    private boolean isConActive = false;
    private boolean isLastConActive = false;
    boolean pushformdisplayed = false;
    boolean switchFragmentDisplayed = false;
    private boolean isRestoring = false;
    private boolean isAssisted = false;
    private boolean useFullFooterHeight = false;

    private KeyboardChangeListener keyboardChangeListener;
    private Object ninaTranslatorFragment;
    private int previousConversationPosition;
    private int agentMsgCount;
    private int customerMsgCount;
    private Boolean isDvvActive = Boolean.FALSE;
    private Boolean isAudioCall = Boolean.FALSE;
    private Object interpretationListener;
    private Object playbackListener;
    private Object recordingListener;
    private Object recognitionUpdateListener;
    private Object endpointingListener;
    int i = 0;
    /**
     * Only RESULT_OK results are handled. A "CallHangup" event clears isDvvActive and sends a
     * callEnded webRTC event as the customer text "#EmptyAnswer".
     */
    ActivityResultLauncher<Intent> dvvActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    try {

                        // getExtras() is read only after data has been checked for null.
                        if (data != null && data.getExtras().get("event") != null) {
                            String eventType = (String) data.getExtras().get("event");
                            NLog.d("dvv eventType:" + eventType);
                            switch (eventType) {
                                case "CallHangup":
                                    isDvvActive = false;
                                    JSONObject value = new JSONObject("{\"webRTCEvent\":{\"name\":\"callEnded\"}}");
                                    NuanMessaging.getInstance().sendCustomerText("#EmptyAnswer", value.toString());
                                    break;
                            }
                        }
                        // The toast is shown for every OK result, whether or not an event extra
                        // was present.
                        Toast.makeText(getActivity(), "Call ended", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

    /**
     * Arguments are required. A null bundle throws at once instead of failing later when the
     * fragment reads them.
     */
    public static NuanceMessagingFragment getInstance(Bundle arguments) {
        if (arguments == null) {
            throw new IllegalArgumentException("Arguments not set");
        }
        NuanceMessagingFragment nuanceMessagingFragment = new NuanceMessagingFragment();
        nuanceMessagingFragment.setArguments(arguments);
        return nuanceMessagingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fgmr = getActivity().getSupportFragmentManager();
        setHasOptionsMenu(true);
    }

    /**
     * Returns the view inflated in onCreateView, so it is available before the framework attaches
     * it.
     */
    @Override
    @Nullable
    public View getView() {
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new Messages holder is created each time the view is created, including after a
        // rotation.
        messages = new Messages();
        view = inflater.inflate(R.layout.messaging_fragment, container, false);
        typingMsg = getStringResource("msg_typing",
                R.string.msg_typing);
        stoppedTypingMsg = getStringResource("msg_stopped_typing",
                R.string.msg_stopped_typing);
        webTranscript = getResources().getBoolean(R.bool.webTranscript);
        chatMessageInput = (CustomerTextInput) view.findViewById(R.id.customer_input_editText);
        customerMessageListener = new CustomerMessageListener();
        dataPasses = ChatData.getDataPass();
        txtProgress = view.findViewById(R.id.txtLength);
        renderButtonToFullHeight();
        initTranslatorFragment();
        initActivity(savedInstanceState);
        initNewMessageArrivedButton(view);
        handleKeyboardChangeListener();
        EngineManager.getEngineManager().setWebViewLinkMovementMethod(AgentLinkMovementMethod.getInstance());
        EngineManager.getEngineManager().setLinkMovementMethod(NinaLinkMovementMethod.getInstance());
        return view;
    }

    /**
     * The listener is registered only when disableChatScrollOnSoftKeyBoard is set. While the
     * keyboard is shown, the transcript stops auto-scrolling. When the keyboard hides, scrolling
     * is restored and the transcript is refreshed.
     */
    void handleKeyboardChangeListener() {
        if (getResources().getBoolean(R.bool.disableChatScrollOnSoftKeyBoard)) {
            keyboardChangeListener = new KeyboardChangeListener(getActivity());
            keyboardChangeListener.setOnKeyboardVisibilityListener(new KeyboardChangeListener.OnKeyboardVisibilityListener() {
                @Override
                public void onKeyboardVisibilityChanged(boolean isshown) {
                    if (transcriptFragment != null) {
                        NLog.d("isShown:" + isshown);
                        if (isshown)
                            transcriptFragment.shouldScroll = false;
                        else {
                            transcriptFragment.shouldScroll = true;
                            transcriptFragment.refresh();
                        }
                    }
                }
            });
        }
    }

    /**
     * The minimized activity is reported to the server before the screen is closed.
     */
    public void onMinimize() {
        nuanMessaging.sendCustomerActivity(CustomerActivity.MINIMIZED, null, null);
        nuanMessaging.onMinimized();
        finish();
    }

    /**
     * With exit confirmation enabled, the chat closes only after the user confirms in the dialog.
     */
    public void onClose() {
        if (hasExitConfirmation()) {
            showChatInProgressDialog(new Runnable() {
                @Override
                public void run() {
                    onChatClose();
                }
            }, getStringResource("close_confirmation_msg",
                    R.string.close_confirmation_msg));
        } else {
            onChatClose();
        }
    }

    /**
     * The listener is copied to a local variable so that the null check and the call see the same
     * object.
     */
    private void finish() {
        NuanceMessagingFragmentActionListener actionListener = this.actionListener;
        if (actionListener != null) {
            //close the screen
            actionListener.onFinish();
        }
    }

    private void onChatClose() {
        // The persisted opener, async flag and opener timestamp are cleared first, so a later
        // launch does not restore this chat.
        ChatData.persistToShared("opener", null);
        ChatData.persistToShared("isAsync", null);
        ChatData.persistToShared("openerts", null);
        ChatData.setAgentAttributes(null);
        ChatData.setEngagementParameters(null);

        // These thresholds are the minimum agent and customer message counts a transcript needs
        // before the survey can open.
        int agentMsgCount = getResources().getInteger(R.integer.survey_fire_agent_count);
        int customerMsgCount = getResources().getInteger(R.integer.survey_fire_customer_count);

        // The survey is considered only for non-async chats. Eligibility is checked on whichever
        // transcript is in use, web or native. If that transcript fragment is null, the chat
        // counts as eligible.
        if (!isAsyncChat && (webTranscript || transcriptFragment == null || transcriptFragment.isPCEligible
                (agentMsgCount, customerMsgCount)) && (!webTranscript || webTranscriptFragment == null ||
                webTranscriptFragment.isPCEligible
                        (agentMsgCount, customerMsgCount))) {
            // open survey
            if (getActivity() != null) {
                // An open push form or file upload screen is popped first so that the survey is
                // not shown beneath it.
                if (pushformdisplayed || fileFragmentDisplayed) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
            if (transcriptFragment != null) {
                // The transcript is removed from accessibility focus so that screen readers move
                // to the survey.
                transcriptFragment.recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            // If there is no survey manager, or openSurvey returns false, the chat closes right
            // away.
            if (postChatSurveyManager == null ||
                    !postChatSurveyManager.openSurvey(new PostChatSurveyManager.PostChatSurveyListener() {
                        @Override
                        public void onVisible() {
                            // Once the survey is visible, the input footer is hidden, the keyboard
                            // is dismissed and any speech input or playback is stopped.
                            getView().findViewById(R.id.messaging_footer).setVisibility(View.GONE);
                            hideShowMinimize();
                            Util.hideKeyboard(getActivity()
                                    .getCurrentFocus(), getActivity());
                            if (titleUpdateListener != null) {
                                titleUpdateListener.updateTitle(getStringResource("messaging_title",
                                        R.string.messaging_title));
                            }
                            if (ninaTranslatorFragment != null) {
                                ((NinaTranslatorFragment) ninaTranslatorFragment).cancelListening();
                                ((NinaTranslatorFragment) ninaTranslatorFragment).stopPlaying();
                            }
                        }
                    })) {
                closeUtil();
            }

        } else {
            closeUtil();
        }
    }

    public interface MessageListener {
        void onMessageReceived(GetMessageResponse response);
    }

    public interface TitleUpdateListener {
        void updateTitle(String title);
    }

    public interface NuanceMessagingFragmentActionListener {
        void onFinish();

        void refreshMenu();
    }
}
