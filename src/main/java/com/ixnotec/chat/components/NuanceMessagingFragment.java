/*
 * Runs a customer chat screen: it starts, restores or resumes an engagement, polls for messages,
 * renders them into a native or web transcript, and sends customer input and datapasses back to
 * the server. Every polled, replayed or refreshed response passes through GetMessageListener,
 * which routes it by message type to agent, VA, rich-media, state-change, typing and notice
 * handling. Replayed history is inserted at the top of the transcript and live messages at the
 * end. Async chats first load earlier conversations, all at once or page by page as the user
 * scrolls, then check the active conversation every five seconds. MonitorNetwork, a probe runnable
 * and noInternetStatus pause work while offline and start or resume the chat when the network
 * returns. Optional speech listeners feed recognised text into the same customer path, and
 * behaviour is tuned by resources and shared with ChatData and the messaging singleton.
 */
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
import androidx.appcompat.app.AppCompatActivity;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.translator.ConnectionListener;
import com.ixnotec.translator.NinaMobileController;
import com.ixnotec.translator.recognition.EndpointingListener;
import com.ixnotec.translator.recognition.InterpretationListener;
import com.ixnotec.translator.recognition.RecognitionUpdateListener;
import com.ixnotec.translator.recognition.RecordingListener;
import com.ixnotec.translator.synthesis.PlaybackListener;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.InputType;
import com.ixnotec.Listener.WindowStateListener;
import com.ixnotec.chat.DataPassAPI;
import com.ixnotec.chat.Responses.EngageStatusResponse;
import com.ixnotec.util.JsonUtil;
import java.util.Map;
import android.net.NetworkInfo;
import com.ixnotec.chat.link.LinkMovementException;
import android.os.Build;
import android.text.TextUtils;
import androidx.fragment.app.FragmentTransaction;
import com.ixnotec.chat.Opener;
import com.ixnotec.chat.components.messages.RichMediaMessageBuilder;
import com.ixnotec.chat.upload.FileUploadActivity;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.richengine.GuideInfo;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.WidgetData;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.AlertDialog;
import com.ixnotec.chat.AssitedEventAPI;
import com.ixnotec.chat.EmailTranscriptAPI;
import com.ixnotec.chatui.UIElementUtil;
import com.ixnotec.profile.ExposedEvent;
import com.ixnotec.translator.recognition.result.RecognitionResult;
import com.ixnotec.translator.result.Error;
import androidx.annotation.NonNull;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.link.Link;
import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageChatEvent;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import com.ixnotec.chatui.bubble.OnCustomerMessage;

/**
 * Serves as the transcript's email, link, scroll and new-message listener, wired in
 * showListFragment, and as the guide fragment's link listener, wired in launchGuideFramework.
 * onDestroyView clears the transcript callbacks again, so the transcript keeps no reference once
 * the view is gone, and onPoped removes the child fragments this class added.
 */
public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener,
        FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener,
        TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    public static String RICH_JSON;
    /**
     * Main-looper handler shared by every instance. runOnUIThread posts to it when called from a
     * worker thread, such as the ghost probe or speech-engine callbacks, and runs the task inline
     * when already on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final String DISABLE_ASR_KEY = "disableASR";
    public static final String TAG = NuanceMessagingFragment.class.getSimpleName();
    /**
     * Values held in currentNetworkStatus. The code compares against the literals 1999, 2000 and
     * 2001 that these names stand for; 2001 is only the starting state, before the first
     * connectivity broadcast arrives.
     */
    private static final int NO_NETWORK = 1999;
    private static final int HAS_NETWORK = 2000;
    private static final int NO_NETWORK_STATE = 2001;
    /**
     * Values of noInternetStatus. onStart stores 110 when a new chat could not start offline and
     * 109 when a running chat could not be restored. processEngagementOnInternet acts on whichever
     * is set once the network is back and resets it to -1, the NO_ACTION value.
     */
    private static final int NO_ACTION = -1;
    private static final int RESTORE_CHAT_ON_NO_INTERNET = 109;
    private static final int START_CHAT_ON_NO_INTERNET = 110;
    /**
     * Asset path read by stubRichMessage and tempRichMessage to obtain a rich-media payload.
     */
    public static String RICH_JSON_FILE_NAME = "rich_view/test.json";
    /**
     * Message texts that must not appear in the transcript, fetched at the end of initActivity
     * from the hidden-message handlers. checkMessageInExcludedItemList uses the customer set when
     * a message has no agent ID and the agent set otherwise.
     */
    private Set<String> taggedCustomerMsgList;
    private Set<String> taggedAgentMsgList;
    /**
     * Loaded from the inActivity_TO_Text and connection_lost string resources in initActivity. AL
     * is shown when setUpEngagement has no parameters to start with, and CL when a restore fails
     * or a closed state arrives with status 401 or 500.
     */
    private String AL;
    private String CL;
    NuanceMessagingFragmentActionListener actionListener;
    /**
     * Activity-level fragment manager taken in onCreate. The transcript, translator, form, upload,
     * guide and popup fragments are all added to activity containers through it rather than
     * through a child manager.
     */
    FragmentManager fgmr;
    NuanMessaging nuanMessaging;
    GetMessageAPI getMessageAPI;
    private GetMessageListener getMessageListener;
    Messages messages;
    private MessageListener messageListener;
    /**
     * Speech-engine listeners in this class are typed as Object and cast to their interfaces when
     * they are registered in initTranslatorFragment and unregistered in onDestroyView.
     */
    private Object connectionListener;
    private View view;
    private String brName;
    private String brID;
    private String siteID;
    private String buID;
    private String openerText;
    /**
     * True while the current agent joined with tc.mode conference. Datapass sending and VA exit
     * handling are skipped while it is set, and the next member-lost message clears it instead of
     * showing a notice.
     */
    boolean isScreening = false;
    private String agentAvailable;
    private String serviceQueued;
    private String serviceNotAvailable;
    private String networkDis;
    private String networkRecon;
    /**
     * Set when a member joins with tc.mode transfer; the next member-lost message clears it and
     * adds no agent-lost notice, the same as for screening.
     */
    boolean autoTransfer = false;
    /**
     * Disclaimer header inserted by processChatHeader; autoHideHeader removes this same instance
     * from the message list once the configured delay has passed.
     */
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
    /**
     * Set by agentLeftMessage and read through hasAgentLeft; onPoped clears it.
     */
    private boolean agentLeft = false;
    /**
     * Set when sendDataPass runs in VA mode. A later member-connected message then sends the
     * datapass again to the joining agent and clears the flag, and while it is set onDestroyView
     * stores dataPasses back into ChatData before background polling starts with the stored
     * datapass.
     */
    private boolean reSentDp = false;
    /**
     * Set when showListFragment finds saved state. restoreEngagement and setUpEngagement then take
     * their short path, resuming polling without reloading history, and clear it.
     */
    private boolean isRotated;
    private View inputContainer;
    private InputContainer inputWrappedParent;
    private View lblProgress;
    private TextView txtProgress;
    /**
     * Handler that runs the five-second async refresh loop of refreshPrevCon; its callbacks are
     * cleared when an engagement is created and in onDestroyView.
     */
    private Handler refConvHandler;
    /**
     * True only while loadConversation renders a page. It blocks a second page load from starting
     * and makes isRestoring() report true, so rendered messages go to the top of the list and no
     * chime plays.
     */
    private boolean isConversationLoading;
    private View root;
    private boolean isDisclaimerTextVisible;
    /**
     * Runs on every length change of the customer input. Send-button state follows the text only
     * when toggleSendStateAfterMsgSend is on, and the counter only when input limiting is on. With
     * a threshold of 200 and a limit of 250, typing the 200th character shows 200/250, deleting
     * back to 199 hides it again, and the text keeps updating while hidden.
     */
    private CustomerTextInput.CustomerTextInputLengthListener customerTextInputLengthListener = new CustomerTextInput.CustomerTextInputLengthListener() {
        @Override
        public void onLengthChanged(int customerInputTextLength) {
            // isSendButtonAlreadyEnabled makes the enable step and background change happen once
            // per change from empty to non-empty, not on every keystroke; reaching zero length
            // disables the button again.
            if (mapSendButtonWithCustomerInput) {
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
                // The counter appears only at exactly the threshold length and only if it is
                // currently gone. A threshold of 0 makes setInputLimitView show it from the start,
                // and the next branch never hides it.
                if (customerInputTextLength == charThreshold && txtProgress.getVisibility() == View.GONE) {
                    txtProgress.setVisibility(View.VISIBLE);
                } else if (charThreshold != 0 && (customerInputTextLength < charThreshold)) {
                    txtProgress.setVisibility(View.GONE);
                }
                txtProgress.setText(customerInputTextLength + "/" + charLimit);
            }
        }
    };
    private Button btnNewMessage;
    private Thread ghostThread;
    private MonitorNetwork monitorNetwork;
    private boolean isConnectivityRecReg;
    /**
     * Starts at 2001 and is set to 2000 or 1999 by MonitorNetwork only after it has called the
     * matching handler, so those handlers still see the previous state.
     */
    private int currentNetworkStatus = NO_NETWORK_STATE;

    private boolean isEngagementQueued;
    /**
     * Holds 110 or 109 from onStart while the matching action waits for the network, otherwise -1.
     */
    private int noInternetStatus = NO_ACTION;
    /**
     * Input type saved before a VA message overrides the keyboard; -1 means no override is in
     * effect. resetKeyBoard restores it and sets it back to -1.
     */
    private int defInput = -1;
    private NuanceProgressDialog progressDialog;
    /**
     * Paging state for history in ALL async mode. buffer is the page size, start is the next
     * message index to render in currentConversation (-1 means move to the previous conversation),
     * and currentConversationIndex counts down until it drops below 0, when every conversation has
     * been read.
     */
    private int buffer = 10;
    private int start = -1;
    private int currentConversationIndex = -1;
    /**
     * Number of messages of the active async conversation already shown. refreshPrevCon dispatches
     * only messages from this index onward, and live agent, customer and VA messages raise it so
     * they are not dispatched twice.
     */
    private int lastConMsgCount = 0;
    private int charThreshold;
    /**
     * Stays -1 unless setInputLimitView reads inputCharLimt; the value is passed on to limitInput
     * and escapeEmoji as it is.
     */
    private int charLimit = -1;
    /**
     * Datapass entries received from a guide event; configureDataPass merges its non-empty values
     * into dataPasses, overriding argument values with the same key.
     */
    private HashMap<String, String> eventDataPass;
    private HashMap<String, String> engageParams;
    private HashMap<String, String> dataPasses;
    private HashMap<String, String> agentAttrs;
    private boolean isAsyncChat;
    /**
     * Read from the persisted noAgentOutcome flag. While true, the first replayed customer line is
     * skipped once, when no customer message has been counted yet.
     */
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
    /**
     * Whether queued notices appear in async chats. Initialised from a resource; setUpEngagement
     * overrides it with the engageParams displayQueuedMsg value. Non-async chats show queued
     * notices regardless.
     */
    boolean queuedMsgInAsync = true;
    private GuideManager guideManager;
    /**
     * Copies the map-locations list from the received intent, unchanged, into a new intent for the
     * guide map activity and starts that activity.
     */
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
            // Endpoint probed to learn whether the server answers again; only the response code is
            // read.
            String apiUrl = NuanMessaging.getInstance().getApiURL() + "/engagementAPI/v2/customer/message";
            URL url = null;
            try {
                url = new URL(apiUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // getResponseCode performs a blocking request, so this runnable has to run off the
            // main thread; the notices it adds are posted to the main thread through
            // runOnUIThread.
            showAuthorisingSystemMessage();
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                NLog.d("HttpURLConnection getResponseCode " + urlConnection.getResponseCode());
                // A 200, 400 or 401 reply is taken as the server answering, so polling resumes;
                // any other code ends the probe with only the authorising notice shown.
                if (urlConnection.getResponseCode() == 200 || urlConnection.getResponseCode() == 400 || urlConnection.getResponseCode() == 401) {
                    showReestablishingEngagementSystemMessage();
                    pollMessage();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On an I/O failure the probe hands over to onNetworkConnected, which acts only
                // when the last recorded status is 1999.
                onNetworkConnected();
            } finally {
                urlConnection.disconnect();
            }
        }
    };
    /**
     * Called after the transcript has scrolled. While older conversations remain and the list
     * still fits on screen, another page is loaded, and loadConversationFromDown scrolls again
     * with this listener, so pages keep loading until the list can scroll or all history is read;
     * then the spinner is hidden after 50 ms.
     */
    private TranscriptFragment.ScrollListener scrollListener = new TranscriptFragment.ScrollListener() {
        @Override
        public void end() {
            boolean listScrollable = transcriptFragment.isListScrollable();
            if (!hasReadAllPreviousConversations() && !listScrollable) {
                NLog.d("filling more data from list");
                loadConversationFromDown();
            } else {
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
    /**
     * Receives callbacks from the link manager: opening a link in a web view closes this screen
     * through finish, link-generated customer text enters the normal customer-message path, and a
     * valid element stops any speech prompt and listening in progress.
     */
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
    /**
     * Rich-media callbacks from the message processor. A widget that needs an answer locks input
     * until a CustomActionEvent unlocks it, an optional one only hides the keyboard, and an error
     * unlocks input.
     */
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
    /**
     * Set when the file-upload fragment replaces the chat; onBackPressed pops it and
     * fragmentDetached clears it, and onChatClose pops it before opening the survey.
     */
    boolean fileFragmentDisplayed = false;
    private FormFragment formFragment;
    /**
     * Set in onStop so the next restoreEngagement or async setUpEngagement takes the short path,
     * only resuming polling; those paths clear it again.
     */
    private boolean didPaused;
    private String asyncDay = null;
    /**
     * From playTTSOnRestore; when true, playPrompt also speaks replayed messages.
     * initTranslatorFragment forces it false when speech plays only after ASR input.
     */
    private boolean readAllMsg = false;
    /**
     * Set when the customer spoke the last input, and before the opener prompt; playPrompt and the
     * empty-answer path reset it after each prompt.
     */
    private boolean isASRInputUsed = false;
    private boolean ttsOnlyOnASR = false;
    private boolean tbOnRestore = false;
    /**
     * One-shot flag that suppresses the next speech prompt, set by VA data carrying skipTTS or
     * acifID; playPrompt clears it on its next call.
     */
    private boolean ignoreTTS = false;
    private boolean po = true;
    /**
     * isConActive tells renderConversation whether replayed messages count toward the
     * assisted-event counters; isLastConActive tells setHeader whether the next new message opens
     * a new conversation and so needs a header.
     */
    private boolean isConActive = false;
    private boolean isLastConActive = false;
    boolean pushformdisplayed = false;
    boolean switchFragmentDisplayed = false;
    /**
     * Set once the restore request has succeeded, so a second success callback is ignored; it also
     * stops sendDataPass in VA mode from sending during a restore. onPoped clears it.
     */
    private boolean isRestoring = false;
    private boolean isAssisted = false;
    private boolean useFullFooterHeight = false;

    private KeyboardChangeListener keyboardChangeListener;
    private Object ninaTranslatorFragment;
    private int previousConversationPosition;
    private int agentMsgCount;
    private int customerMsgCount;
    /**
     * True while the video or voice call activity is in front; onStop then keeps polling instead
     * of cancelling it. Cleared when the call activity reports CallHangup.
     */
    private Boolean isDvvActive = Boolean.FALSE;
    private Boolean isAudioCall = Boolean.FALSE;
    /**
     * Speech listeners created by the set...Listener methods before registration and kept so
     * onDestroyView unregisters the same instances.
     */
    private Object interpretationListener;
    private Object playbackListener;
    private Object recordingListener;
    private Object recognitionUpdateListener;
    private Object endpointingListener;
    int i = 0;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment reaches the STARTED state. Only OK results are handled: a CallHangup
     * event is reported to the agent side as an #EmptyAnswer text carrying a callEnded event, and
     * a toast follows for any OK result.
     */
    ActivityResultLauncher<Intent> dvvActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    try {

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
                        Toast.makeText(getActivity(), "Call ended", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

    /**
     * Only factory for this fragment. Arguments are required because initActivity and
     * configureDataPass read engageParams, agentAttrs and dataPass from them.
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

    @Override
    @Nullable
    public View getView() {
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: the input view, customer listener and counter view are found before
        // the button setup, translator setup and initActivity that use them, and the message list
        // exists before showListFragment hands it to the transcript.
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
        // Routes links tapped in rich-engine web views and text views to this module's agent and
        // VA link handlers.
        EngineManager.getEngineManager().setWebViewLinkMovementMethod(AgentLinkMovementMethod.getInstance());
        EngineManager.getEngineManager().setLinkMovementMethod(NinaLinkMovementMethod.getInstance());
        return view;
    }

    /**
     * Only when disableChatScrollOnSoftKeyBoard is on: the transcript stops auto-scrolling while
     * the keyboard is shown, and refreshes with scrolling back on when it hides.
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
     * Reports MINIMIZED to the server and the messaging singleton before closing the screen; the
     * engagement itself stays open.
     */
    public void onMinimize() {
        nuanMessaging.sendCustomerActivity(CustomerActivity.MINIMIZED, null, null);
        nuanMessaging.onMinimized();
        finish();
    }

    public void onClose() {
        // With an engagement ID, showCloseConfirmation on and no survey displayed, closing waits
        // for the dialog's positive button; otherwise it happens at once.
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

    private void finish() {
        // Copied to a local so the null check and the call use the same reference.
        NuanceMessagingFragmentActionListener actionListener = this.actionListener;
        if (actionListener != null) {
            //close the screen
            actionListener.onFinish();
        }
    }

    private void onChatClose() {
        // Clears the persisted opener, async flag and opener time so a later chat does not restore
        // them.
        ChatData.persistToShared("opener", null);
        ChatData.persistToShared("isAsync", null);
        ChatData.persistToShared("openerts", null);
        ChatData.setAgentAttributes(null);
        ChatData.setEngagementParameters(null);

        // Message-count thresholds handed to the transcript's isPCEligible check.
        int agentMsgCount = getResources().getInteger(R.integer.survey_fire_agent_count);
        int customerMsgCount = getResources().getInteger(R.integer.survey_fire_customer_count);

        // The survey path needs a non-async chat whose transcript in use is eligible. Each clause
        // only checks the fragment matching the webTranscript setting, and a missing fragment
        // counts as eligible; with webTranscript false and a native transcript whose isPCEligible
        // returns true, both clauses pass.
        if (!isAsyncChat && (webTranscript || transcriptFragment == null || transcriptFragment.isPCEligible
                (agentMsgCount, customerMsgCount)) && (!webTranscript || webTranscriptFragment == null ||
                webTranscriptFragment.isPCEligible
                        (agentMsgCount, customerMsgCount))) {
            // open survey
            if (getActivity() != null) {
                // A form or upload fragment covering the chat is popped first so the survey
                // appears in the transcript container.
                if (pushformdisplayed || fileFragmentDisplayed) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
            if (transcriptFragment != null) {
                // Hides the transcript list from accessibility services while the survey is open.
                transcriptFragment.recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            // The chat closes at once when there is no survey manager or openSurvey returns false;
            // otherwise closing is left to the survey flow. onVisible hides the footer, refreshes
            // the menu, resets the title and silences the translator.
            if (postChatSurveyManager == null ||
                    !postChatSurveyManager.openSurvey(new PostChatSurveyManager.PostChatSurveyListener() {
                        @Override
                        public void onVisible() {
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

    /**
     * Implemented by the host context, picked up in onAttach, to receive every polled response.
     */
    public interface MessageListener {
        void onMessageReceived(GetMessageResponse response);
    }

    public interface TitleUpdateListener {
        void updateTitle(String title);
    }

    /**
     * Set by the host through setNuanceMessagingFragmentActionListener; onFinish closes the
     * screen, and refreshMenu is called from hideShowMinimize when queueing, acceptance, agent
     * exit or the survey changes the screen.
     */
    public interface NuanceMessagingFragmentActionListener {
        void onFinish();

        void refreshMenu();
    }


    /**
     * Reads persisted state, resources and arguments into fields, then creates the message API,
     * listeners and survey manager, fills the opener, adds the transcript and registers the
     * connectivity receiver and event bus. It must run after the input views are found, and
     * setOpener must run before showListFragment so the opener is already in the list handed to
     * the transcript.
     */
    private void initActivity(Bundle savedInstanceState) {
        openerText = ChatData.getPersistedData("opener");
        // Restores whether the assisted event was already sent, so sendAssistedEvent does not fire
        // again.
        isAssisted = Boolean.valueOf(ChatData.getPersistedData("asist"));
        //If not provided by API/applications, then load from strings otherwise use what is given.
        if (openerText == null)
            openerText = getStringResource("messagingOpenerText", R.string.messagingOpenerText);
        serviceNotAvailable = getStringResource("messagingNotAvailable", R.string.messagingNotAvailable);
        serviceQueued = getStringResource("serviceQueued", R.string.serviceQueued);
        agentAvailable = getStringResource("agentNowAvailable", R.string.agentNowAvailable);
        networkDis = getStringResource("networkNotAvailable", R.string.networkNotAvailable);
        networkRecon = getStringResource("networkAvailable", R.string.networkAvailable);
        isAgentOutcome = ChatData.getPersistedData("noAgentOutcome") != null &&
                ChatData.getPersistedData("noAgentOutcome").equals("true");
        AL = getStringResource("inActivity_TO_Text", R.string.inActivity_TO_Text);
        CL = getStringResource("connection_lost", R.string.connection_lost);
        // Get the resource to know whether Queued messages must be displayed in transcript for Async mode.
        queuedMsgInAsync = getResources().getBoolean(R.bool.displayQueuedMessagesInAsync);
        String isAsync = ChatData.getPersistedData("isAsync");
        // Only the persisted value 1 marks the chat as async; setOpener may still switch it on
        // from engageParams.
        isAsyncChat = (isAsync != null && isAsync.equals("1"));
        showHeader = getResources().getBoolean(R.bool.showConversationHeader);
        if (isAsyncChat) {
            String atype = ChatData.getPersistedData("amode");
            // Any stored mode other than all, including none stored, gives NONE.
            asyncMode = (atype != null && atype.equalsIgnoreCase("all")? AsyncTranscriptAPI.Mode.ALL :
                    AsyncTranscriptAPI.Mode.NONE);
        }

        Bundle bundle = this.getArguments();
        if(bundle != null) {
            engageParams = (HashMap<String, String>) bundle.getSerializable("engageParams"); //Get the engageParams
            agentAttrs = (HashMap<String, String>) bundle.getSerializable("agentAttrs"); //get the agentAttrs if present
        }

        // Turns on the counter branch of the length listener; setInputLimitView loads the limit
        // and threshold.
        if (getResources().getBoolean(R.bool.limitCustomerInput)) {
            limitCustomerInput = true;
            setInputLimitView();
        }


        //If is this is VA chat
        if ((engageParams != null && engageParams.get("autoID") != null)
                || ChatData.isIsVA()) {

            // VA chats can also be limited by limitVAChars alone.
            if (getResources().getBoolean(R.bool.limitVAChars)||getResources().getBoolean(R.bool.limitCustomerInput)) {
                //show char rem
                limitCustomerInput = true;
                setInputLimitView();
            }
            // Stays VA if already VA; otherwise becomes VA only when no chat is in progress, so a
            // restored chat with a human agent is not switched back.
            ChatData.setIsVA(!NuanMessaging.getInstance().isChatInProgress() || ChatData.isIsVA());
            // VA input has emoji and line breaks escaped and is capped at charLimit, which is
            // still -1 when no limit was loaded.
            formatInputText(true, charLimit);
        } else {
            // Non-VA input is only capped; with limiting off, charLimit is still -1.
            chatMessageInput.limitInput(charLimit);
        }

        // When on, the send button and input background follow whether the input is empty,
        // starting disabled here.
        mapSendButtonWithCustomerInput = getResources().getBoolean(R.bool.toggleSendStateAfterMsgSend);

        if (mapSendButtonWithCustomerInput) {
            // Only fetched in this branch; disableSendButtonAfterInput and setInputBackground use
            // it and are reached only when this mode is on.
            inputWrappedParent = (InputContainer) view.findViewById(R.id.input_wrapper_container);
            disableSendButtonAfterInput();
        }

        chatMessageInput.setCustomerTextInputLengthListener(customerTextInputLengthListener);

        // When off, handleAccessibility does not announce replayed messages.
        tbOnRestore = getResources().getBoolean(R.bool.playTalkBackOnRestore);

        emailSpecID = ChatData.getPersistedData("esid");
        nuanMessaging = NuanMessaging.getInstance();
        getMessageAPI = nuanMessaging.getMessageAPIInstance();
        getMessageListener = new GetMessageListener();
        monitorNetwork = new MonitorNetwork();
        // The survey opens in the transcript container. actionListener may still be null here, and
        // setNuanceMessagingFragmentActionListener passes it on when set later.
        postChatSurveyManager = new PostChatSurveyManager((AppCompatActivity) getActivity(), nuanMessaging, R.id.messaging_trascript_container);
        postChatSurveyManager.setNuanceMessagingFragmentActionListener(actionListener);

        chatMessageInput.setOnCustomerMessage(customerMessageListener);

        // setOpener fills messages before showListFragment gives that list to a new transcript.
        setOpener(savedInstanceState);

        showListFragment(savedInstanceState, messages);

        custName = nuanMessaging.getCustomerName();
        setBackgroundColor();
        //Show stopped typing or not
        showStoppedTyping =  getResources().getBoolean(R.bool.showAgentStoppedMsg);
        // From here MonitorNetwork receives connectivity changes until agentLeftMessage or
        // onDestroyView unregisters it.
        registerConnectivityStateBR(getContext());
        guideManager = GuideManager.getInstance();
        // Guarded because launchGuideFramework registers the same subscriber, and the event bus
        // rejects a second registration.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
        //get hidden messages from where they were gathered by AgentHiddenMessageHandler and CustomerHiddenMessageHandler
        taggedAgentMsgList = NuanMessaging.getInstance().getAgentHiddenMessageHandler().getMessages();
        taggedCustomerMsgList = NuanMessaging.getInstance().getCustomerHiddenMessageHandler().getMessages();

    }

	
	@Override
	public void onStart() {
		// Decides on each start how the chat begins. With a network, a new chat opens the guide
		// when guideID is set or starts an engagement, and a running chat is restored; without
		// one, the matching deferred action is recorded for processEngagementOnInternet.
		super.onStart();
		NLog.d("NuanMessaging.getInstance().isChatInProgress()- "+NuanMessaging.getInstance().isChatInProgress());
        // Returning to the screen means any form or switch fragment has been closed.
        pushformdisplayed = false;
        switchFragmentDisplayed = false;
        if (isNetworkAvailable()) {
            // Clears any deferred action; -1 is NO_ACTION.
            noInternetStatus = -1;
            if (!nuanMessaging.isChatInProgress()) {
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
            // 110 is START_CHAT_ON_NO_INTERNET; 109, which replaces it for a running chat, is
            // RESTORE_CHAT_ON_NO_INTERNET.
            noInternetStatus = 110;
            if (nuanMessaging.isChatInProgress()) {
                NLog.d("noInternetStatus = START_CHAT_ON_NO_INTERNET;");
                noInternetStatus = 109;
            }
        }
    }


    public void onRestart() {
        NLog.d("NuanMessaging.getInstance().isChatInProgress()- "+NuanMessaging.getInstance().isChatInProgress());
        // Drops parameters left from an agent-outcome launch once no chat runs, so the next
        // onStart reaches setUpEngagement with null parameters and shows AL instead of starting
        // the outcome engagement again.
        if (engageParams != null && engageParams.containsKey("agentOutcome") && !isChatInProgress()) {
            engageParams = null;
        }
    }

	
	@Override
	public void onResume() {
		super.onResume();
		// The keyboard layout listener is attached only while resumed and removed again in
		// onPause.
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
        // Persists the async history position into ChatData.
        ChatData.saveLastViewedConversationPosition(currentConversationIndex);
        //Hide Keyboard on switch App case
        Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity());

    }


    @Override
    public void onStop() {
        super.onStop();
        NLog.d("");
        // Dismisses the spinner so it does not stay over the screen once it is no longer visible.
        hideSpinner();
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        NLog.d("NuanMessaging.getInstance().isChatInProgress()- "+NuanMessaging.getInstance().isChatInProgress());
        // Polling is left running during a video or voice call so agent messages keep arriving
        // while the call activity is in front.
        if (!isDvvActive)
            getMessageAPI.cancelGetMessages();
        // Makes the next start resume polling without a full restore.
        didPaused = true;
    }


    @Override
    public void onDestroyView() {
        NLog.d("onDestroyView");
        // Removes the one-shot poll listener set by pollMessage so the API no longer calls into
        // this fragment.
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
        // When the chat continues after the view is gone, and this is neither a configuration
        // change nor a switch fragment, polling moves to the background with the stored datapass.
        // A queued engagement or a pending resend stores dataPasses first; an
        // IllegalStateException from starting the background poll is ignored.
        if(nuanMessaging.isChatInProgress() && !getActivity().isChangingConfigurations() && !switchFragmentDisplayed) {
            getMessageAPI.clear();
            if (isEngagementQueued||reSentDp) {
                ChatData.setDataPass(dataPasses);
            }
            try {
                getMessageAPI.getMessageInBackground(ChatData.getDataPass());
            } catch (IllegalStateException e) {

            }
        }

        // Unregisters the same listener instances registered in initTranslatorFragment, and only
        // when the controller is initialised.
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
        // Nulled so a pending refreshPrevCon callback, which checks it, dispatches nothing.
        getMessageListener= null;
        if(NuanMessaging.getInstance().getMessagingInstance() != null)
            NuanMessaging.getInstance().getMessagingInstance().clear();
        if (transcriptFragment != null) {
            transcriptFragment.setNewMessageArrivedListener(null);
            transcriptFragment.setTranscriptScrollListener(null);
        }
        // Stops the five-second async refresh loop.
        if (refConvHandler != null) {
            refConvHandler.removeCallbacksAndMessages(null);
        }
        // A second unregister call is skipped through the registration flag.
        unRegisterConnectivityStateBR(getActivity().getBaseContext());
        GlobalBus.getBus().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only one fragment is saved: a displayed survey wins over the native transcript, which
        // wins over the web transcript. The keys match those showListFragment reads on recreation.
        super.onSaveInstanceState(outState);
        if (postChatSurveyManager != null && postChatSurveyManager.isSurveyDisplayed()) {
            postChatSurveyManager.saveSurveyFragment(outState);
        } else if (transcriptFragment != null) {
            fgmr.putFragment(outState, "messageListFrag", transcriptFragment);
        } else if (webTranscriptFragment != null) {
            fgmr.putFragment(outState, WebTranscriptFragment.TAG, webTranscriptFragment);
        }

    }


    /**
     * Loads the limit and the length at which the counter appears. With a limit of 250 and a
     * threshold of 0, the counter is visible at once reading 0/250.
     */
    private void setInputLimitView() {
        charLimit = getResources().getInteger(R.integer.inputCharLimt);
        charThreshold = getResources().getInteger(R.integer.vaCounterDisplayThreshold);
        if (charThreshold ==0) {
            txtProgress.setVisibility(View.VISIBLE);
        }
        txtProgress.setText("0/" + charLimit);
    }


    /**
     * Variant taking the root view: the gradient button replaces the simple one, otherwise the
     * arrow button may replace it. Full footer height is applied to the gradient or simple button
     * and never when the arrow button is in use.
     */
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

        if (useFullFooterHeight && arrowButton==null) {
            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            button.setLayoutParams(params);
        }
    }


    /**
     * Adds or restores the transcript and wires its listeners. Guide chats return early; onEvent
     * and onGuideError call this again after removing guideID.
     */
    private void showListFragment(Bundle savedInstanceState, Messages messageList) {
        NLog.d("entering showListFragment");
        if (engageParams != null && engageParams.get("guideID") != null) {
            return;
        }
        // After recreation the transcript saved in onSaveInstanceState is looked up; if it is
        // absent, a survey was saved instead, so the survey is restored and the footer hidden.
        if (savedInstanceState != null) {
            isRotated = true;
            if (webTranscript) {
                webTranscriptFragment = (WebTranscriptFragment) fgmr
                        .getFragment(savedInstanceState, WebTranscriptFragment.TAG);
            } else {
                transcriptFragment = (TranscriptFragment) fgmr
                        .getFragment(savedInstanceState, "messageListFrag");
            }

            if ( (!webTranscript && transcriptFragment == null) ||
                    (webTranscript && webTranscriptFragment == null)) {
                if (postChatSurveyManager != null)
                    postChatSurveyManager.onSurveyFragmentRestored(savedInstanceState);
                View footerContainer = getView().findViewById(R.id.messaging_footer);
                footerContainer.setVisibility(View.GONE);
            }

        } else {
            // A new transcript receives the shared messages list, which may already hold the
            // opener.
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
        // The web transcript gets no listeners; only the native one reports email, link, scroll
        // and new-message events.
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


    /**
     * Inserts the disclaimer at position where, and only before a chat is in progress; async chats
     * pass the current list size so it lands after the replayed history.
     */
    private void processChatHeader(int where) {
        if (getResources().getBoolean(R.bool.showDisclaimerHeader) && !nuanMessaging.isChatInProgress()) {
            autoHideMsg = new Message(BubbleType.CHAT_HEADER, getStringResource("disclaimer_text", R.string.disclaimer_text));
            messages.add(where, autoHideMsg);
            isDisclaimerTextVisible = true;
            // autoHideHeader only schedules removal while a chat is in progress, so on a fresh
            // chat nothing is scheduled here; createEngageInstance calls it again once the
            // engagement is accepted.
            autoHideHeader(autoHideMsg);
        }
    }


    /**
     * Removes the disclaimer after autoHideHeaderTime milliseconds when both header resources are
     * on, a chat runs and the disclaimer is still shown. A Handler built without a looper uses the
     * calling thread's looper, so this has to be called on the main thread.
     */
    private void autoHideHeader(final Message disclaimerTextMsg) {
        if (getResources().getBoolean(R.bool.showDisclaimerHeader) && getResources().getBoolean(R.bool.autoHideDisclaimerHeader) && nuanMessaging.isChatInProgress() && isDisclaimerTextVisible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    messages.remove(disclaimerTextMsg);
                    isDisclaimerTextVisible = false;
                    transcriptFragment.notifyDataSetChange();
                }
            }, getResources().getInteger(R.integer.autoHideHeaderTime));
        }
    }


    /**
     * On a real restore the server is told RESTORE, then history is replayed: async chats from the
     * cached conversation list or a new transcript request, others through a restarted full poll.
     * After rotation or a pause, polling only restarts without history.
     */
    private void restoreEngagement() {
        NLog.d("!isRotated && !isRestoring && !didPaused "+isRotated+" "+isRestoring+" " +didPaused);
        if (!isRotated && !isRestoring && !didPaused) {
            NLog.d("Chat Window Restored.");
            showSpinner();
            // Stops any running poll before the restore restarts it.
            getMessageAPI.cancelGetMessages();
            nuanMessaging.sendCustomerActivity(CustomerActivity.RESTORE, new OnSuccessListener<Response>() {
                @Override
                public void onResponse(Response response) {
                    NLog.d("Chat Window Restored success");
                    // A restore that already succeeded ignores repeated success callbacks.
                    if (isRestoring)
                        return;
                    if (isAsyncChat) {
                        asyncPrev = true;
                        // A cached conversation list is rendered directly, so no transcript
                        // request is made; several live message paths clear this cache.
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
                    isRestoring = true;
                }
            }, new OnErrorListener() {
                @Override
                public void onErrorResponse(Response response) {
                    // A failed restore ends the chat on screen: CL is shown and input is locked
                    // with CONNECTION_LOST.
                    hideSpinner();
                    NLog.d("Chat Window Restored failed");
                    agentLeftMessage(CL, null);
                    disableBottomContainer(MessagingErrorState.CONNECTION_LOST);

                }
            });
        } else {
            // Short path after rotation or a pause: the flags are cleared and polling resumes
            // without replaying history.
            isRotated = false;
            didPaused = false;
            getMessageAPI.restartGetMessages(false, getMessageListener, getMessageListener);
        }
    }

    /**
     * Starts a new engagement from engageParams: stores identifiers and the customer name, creates
     * the engagement, then either starts async history loading or, for an agent outcome, starts
     * the outcome engagement. sendExposedEvent runs on every path that reaches the end, which
     * excludes the async short path.
     */
    private void setUpEngagement() {
        NLog.d("before setting engagement");
        // No parameters, or a non-async chat where the customer has already sent messages, is
        // treated as an ended chat: AL is shown and input is locked.
        if (engageParams == null || (customerMsgCount > 0 && !isAsyncChat)) {
            agentLeftMessage(AL, null);
            disableBottomContainer(MessagingErrorState.AGENT_LEFT);
            return;
        }
        // A displayed survey means the chat has ended, so no engagement is created.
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

        // Customer name priority: engageParams, then the name already held by the messaging
        // singleton, then the defaultCustomerName string.
        if (custName == null)
            custName = getStringResource("defaultCustomerName", R.string.defaultCustomerName);

        if (emailSpecID != null) {
            ChatData.persistToShared("esid", emailSpecID);
        }
        nuanMessaging.setCustomerName(custName);

        ChatData.persistToShared("brid", brID);
        createEngageInstance();
        if (isAsyncChat) {
            // After rotation or a pause history is already shown; only the refresh loop restarts,
            // and only for an active conversation.
            if (isRotated || didPaused) {
                hideSpinner();
                didPaused = false;
                isRotated = false;
                if (isLastConActive) {
                    refreshPrevCon();
                    nuanMessaging.getMessagingInstance().setOpenerMsg(null);
                }
                return;
            } else {
                if (engageParams.get("asyncMode") != null) {
                    if (engageParams.get("asyncMode").equalsIgnoreCase("all")) {
                        // ALL mode loads history in pages as the user scrolls, so lazy loading is
                        // turned on.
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
                // Persisted so initActivity recognises the chat as async after recreation.
                ChatData.persistToShared("isAsync", "1");
                ChatData.setEngagementParameters(engageParams);
                ChatData.setAgentAttributes(agentAttrs);
                nuanMessaging.setSiteID(engageParams.get("siteID"));
                asyncPrev = true;
                showSpinner();
                // The spinner stays until the transcript request answers.
                getPrevConversation(false);
            }
        } else {
            NLog.d("agent outcome");
            // An agent outcome starts a separate engagement whose first text is the outcome;
            // lastGet is cleared so polling starts afresh, and noAgentOutcome makes replay skip
            // that first customer line.
            if (engageParams.get("agentOutcome") != null) {
                NLog.d("setting engagement because of outcome message");
                ChatData.persistToShared("noAgentOutcome", "true");
                nuanMessaging.getMessagingInstance().setInitialText(engageParams.get("agentOutcome"));
                NLog.d("start new engagement");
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
        // The success callback stops any refresh loop and rebuilds dataPasses before branching on
        // the status.
        nuanMessaging.createMessagingEngagment(engageParams, agentAttrs, new OnSuccessListener<EngageStatusResponse>() {
            @Override
            public void onResponse(EngageStatusResponse engageStatusResponse) {
                if (refConvHandler != null)
                    refConvHandler.removeCallbacksAndMessages(null);
                configureDataPass();
                // queued shows the queued notice and reports creation, then falls through into
                // accepted to start polling; the status checks in accepted keep hideShowMinimize
                // and fireEngageCreated from running a second time. Either status therefore calls
                // each of them exactly once.
                switch (engageStatusResponse.getStatus()) {
                    case "queued":
                        hideShowMinimize();
                        isEngagementQueued = true;
                        if (queuedMsgInAsync || !isAsyncChat) {
                            addSystemMessage(serviceQueued, R.drawable.ic_action_queued);
                        }
                        stopAnimation();
                        fireEngageCreated();
                        // a queued engagement also goes on to poll for messages
                    case "accepted":
                        if (!"queued".equals(engageStatusResponse.getStatus()))
                            hideShowMinimize();
                        getMessageAPI.getMessages(getMessageListener, getMessageListener);
                        if (!"queued".equals(engageStatusResponse.getStatus()))
                            fireEngageCreated();
                        // Schedules the disclaimer removal now that a chat is in progress.
                        autoHideHeader(autoHideMsg);
                        // Drops the cached conversations so a later restore fetches fresh history.
                        ChatData.setAsyncResponse(null);
                        break;
                    // denied and any other status lock input; only denied also stops the
                    // translator animation.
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



    /**
     * Locks input and then reports the state to the window-state listener.
     */
    void disableBottomContainer(MessagingErrorState msgErState) {
        disableBottomLayout();
        fireErrorLis(msgErState);
    }


    /**
     * Locks the text field, send buttons and translator without reporting an error; used when a
     * widget requires an answer.
     */
    void disableBottomLayout() {
        chatMessageInput.setEnabled(false);
        disableSendButton();
        disableTrans(true);
    }


    /**
     * Detaching the customer-message listener makes taps on a disabled button do nothing;
     * enableSendButton attaches it again.
     */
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


    /**
     * Only the simple button has an after-input disabled look; the input background switches to
     * the disabled drawable. Needs inputWrappedParent, which is set only when send state follows
     * input.
     */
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


    /**
     * Image id -1 hides the image when showSystemMessageImage is off.
     */
    private void addSystemMessage(String strSysMessage, int id) {
        Message sysMessage = new Message(BubbleType.SYSTEM_MESSAGE, strSysMessage);
        sysMessage.setImage(!(getResources().getBoolean(R.bool.showSystemMessageImage)) ? -1 : id);
        displayMessage(sysMessage);
    }


    /**
     * Passes the listener on to the survey manager too, since that manager may have been built
     * before the listener was set.
     */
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
        int oldLen = loadConversation();
        transcriptFragment.notifyNewItemAdded(0, oldLen);
    }


    @Override
    public void onScrollDown() {
        if (btnNewMessage != null) {
            btnNewMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Handles call signalling in agent messages; replayed messages (webhook true) are ignored. The
     * room-details result decides: callInvitation opens the accept or decline dialog,
     * callRequestDeclined shows a toast, and any other value is the room payload passed to the
     * call activity.
     */
    private void enableDvv(GetMessageResponse response, boolean webhook) {
        if (response.hasProperty("messageData") && !webhook) {
            NLog.d(response.getProperty("messageData").toString());
            String messageDataJson = (String) response.getProperty("messageData");
            String callInvitation = JsonUtil.getDvvRoomDetails(messageDataJson, (String) response.getProperty("agent.alias"), isAudioCall);
            // No call data in this message.
            if (callInvitation == null) return;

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
                    // The call activity is looked up by name at run time; if that class is
                    // missing, the lookup error is rethrown unchecked.
                    Class dvvClass = Class.forName("com.ixnotec.dvv.NuanceDvvActivity");
                    Intent dvvLaunchActivityIntent = new Intent(getActivity(), dvvClass);
                    dvvLaunchActivityIntent.putExtra("ENGAGEMENT_PARAM", callInvitation);
                    dvvLaunchActivityIntent.putExtra("requestCode", 1001);
                    // Set before launching so onStop keeps polling while the call runs.
                    this.isDvvActive = true;
                    dvvActivityResultLauncher.launch(dvvLaunchActivityIntent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }


    /**
     * Texts starting with #EmptyAnswer are never displayed.
     */
    private void checkForEmptyAnswerAndDisplayMessage(String answer, final Message agentMessage) {
        if (!answer.startsWith("#EmptyAnswer")) {
            displayMessage(agentMessage);
        }
    }


    /**
     * Sends a call event as a hidden #EmptyAnswer text carrying the event JSON; the outcome is
     * only logged.
     */
    public void actionVideoCall(String messageData) {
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



    /**
     * Restores VA mode when the engagement was started with autoID, before an async re-engagement.
     */
    private void resetVa() {
        if (engageParams != null && engageParams.get("autoID") != null) {
            ChatData.setIsVA(true);
        }
    }


    /**
     * Transfer notices built with this helper are always displayed.
     */
    private void addAgentTransferSystemMessage(String systemString, BubbleType sysMsgBubbleType) {
        SystemMessage systemMessage = new SystemMessage(sysMsgBubbleType, systemString);
        systemMessage.shouldAlwaysDisplay(true);
        displayMessage(systemMessage);
    }


    /**
     * Resets state after an async conversation is resolved: no active conversation, assisted event
     * not yet sent, zeroed counters and a message baseline of 1, so the next conversation starts
     * fresh.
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
     * Renders a VA or external-app message. returnVal true means replayed history: the intercept
     * and broadcast hooks, keyboard and datapass handling and the message count are skipped.
     * Returns the agent message, or null for an empty answer, whose TTS text may still be spoken.
     */
    private Message renderVAMessageUtil(GetMessageResponse clientMessage, boolean returnVal) {
        // automaton.data takes precedence over the plain message text.
        String strMessage = (String) clientMessage.getProperty("automaton.data");
        if (strMessage == null) {
            strMessage = clientMessage.getMessageText();
        }
        if (!returnVal)
            NuanMessaging.getInstance().broadcastInterceptListener(clientMessage);
        Message agentMessage = null;
        JSONObject jsonObject = (JSONObject) clientMessage.getProperty("ninaResponse.extended");
        // Plain text is wrapped so it renders as HTML; Hi becomes <div>Hi</div>.
        if (!strMessage.startsWith("<")) {
            strMessage = "<div>" + strMessage + "</div>";
        }
        // After wrapping, an answer of ##EmptyAnswer appears as >##EmptyAnswer and marks a message
        // with nothing to display.
        Boolean isEmptyAnswer = (strMessage.contains(">##EmptyAnswer"));
        String ttsString = null;
        // alternateText2.text, when present, is spoken instead of the displayed text.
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

        // Normalises line breaks to the self-closing form.
        strMessage = strMessage.replaceAll("<br>", "<br/>");
        if (!returnVal) {
            stopAnimation();
            // vaDataPass may arrive as a JSON string or as a parsed object.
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
                    // A keyboard field changes the input type and shows the keyboard; without one,
                    // the saved type is restored.
                    if (field != null) {
                        int keyboard = InputType.TYPE_NULL;
                        // An unknown keyboard name leaves TYPE_NULL.
                        switch (field) {
                            case "email":
                                keyboard = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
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
                        // Saves the current type so resetKeyBoard can restore it.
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

                    // skipTTS suppresses the next prompt and is copied onto the response for
                    // listeners.
                    boolean isTTS = false;
                    if (jsonObj.has("skipTTS")) {
                        isTTS = jsonObj.getBoolean("skipTTS");
                    }
                    isTTS = Boolean.valueOf(isTTS);
                    if(isTTS){
                        ignoreTTS = true;
                        clientMessage.addAdditionalProperty("skipTTS", Boolean.TRUE);
                    }

                    // disableASR true disables the translator, false enables it.
                    if (ninaTranslatorFragment != null && jsonObj.has("disableASR")) {
                        disableTrans(jsonObj.getBoolean("disableASR"));
                    }
                    // acifID opens a form built from that ID and the whole data object, and
                    // suppresses speech and the translator.
                    if (jsonObj.has("acifID")) {
                        ignoreTTS = true;
                        String url = Util.constructPFURL(String.valueOf(jsonObj.getInt("acifID")), String.valueOf(vaDataPassObject));
                        launchForm(url);
                        disableTrans(true);
                    }
                } catch (JSONException e) {
                    NLog.e(e.getMessage());
                }
            } else {
                // With speech limited to ASR input, the response is marked to skip speech when the
                // last input was typed.
                if (ttsOnlyOnASR) {
                    clientMessage.addAdditionalProperty("skipTTS", !isASRInputUsed);
                }
                resetKeyBoard();
            }
            // Counts the message toward the active async conversation so refreshPrevCon does not
            // dispatch it again.
            lastConMsgCount++;
        }
        // A visible answer raises the agent count and goes through addAgentMessage, which plays
        // the chime when live and speaks ttsString when present.
        if (!isEmptyAnswer) {
            agentMsgCount++;
            agentMessage = addAgentMessage(strMessage, getTimeStamp(clientMessage), (String) clientMessage.getProperty("agent.alias"), true, ttsString);
        } else {
            // An empty answer can still speak its TTS text unless that text is itself an empty
            // answer; otherwise the speech flags reset as playPrompt would reset them.
            if (ttsString != null && !ttsString.contains("##EmptyAnswer</div>")) {
                playPrompt(ttsString, ttsString, returnVal);
            } else {
                ignoreTTS = false;
                isASRInputUsed = false;
            }
        }
        if (!returnVal) {
            // Only live messages are broadcast, after rendering.
            NuanMessaging.getInstance().broadcastNinaMessage(clientMessage);
        }
        return agentMessage;
    }


    /**
     * Re-enables the translator and restores any saved input type; the keyboard reopens only when
     * the last input was typed.
     */
    private void resetKeyBoard() {
        disableTrans(false);
        if (defInput != -1) {
            chatMessageInput.setInputType(defInput);
            defInput = -1;
            if (!isASRInputUsed) {
                Util.showInputKeyboard(chatMessageInput, getContext());
            }
        }
    }


    private void disableTrans(boolean status) {
        if (ninaTranslatorFragment != null)
            ((NinaTranslatorFragment) ninaTranslatorFragment).disable(status);
    }


    /**
     * Sends the merged dataPasses to the agent. In VA mode customerID is added and reSentDp is set
     * so the datapass is sent again when a human joins; during a restore nothing is sent then.
     * Outside VA mode the ChatData copy is cleared before sending. Null dataPasses sends nothing.
     */
    private void sendDataPass() {
        DataPassAPI.DataPassBuilder dpPass;
        if (this.dataPasses != null) {
            DataPassAPI.DataPassProps dataPassProps = DataPassAPI.builder();
            for (Map.Entry<String, String> entry : dataPasses.entrySet()) {
                dataPassProps.add(entry.getKey(), entry.getValue());
            }
            if (ChatData.isIsVA()) {
                reSentDp = true;
                dataPassProps.add("customerID", NuanMessaging.getInstance().getCustomerID());
                if (this.isRestoring) {
                    return;
                }
            } else {
                ChatData.setDataPass(null);
            }
            dpPass = (DataPassAPI.DataPassBuilder) dataPassProps;
            dpPass.build().sendDataPassToAgent();
        }
    }



    /**
     * CONNECTIVITY_ACTION is a sticky broadcast, so MonitorNetwork normally receives the current
     * state soon after registration, which moves currentNetworkStatus off 2001.
     */
    private void registerConnectivityStateBR(Context context) {
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(monitorNetwork, broadcastFilter);
        // Lets unRegisterConnectivityStateBR skip the call when nothing is registered.
        isConnectivityRecReg = true;
    }


    /**
     * Sends a notice to the agent; failure is only logged.
     */
    private void sendSystemMessageToAgent(String message) {
        NuanMessaging.getInstance().sendSystemMessage(message, null, new OnErrorListener() {
            @Override
            public void onErrorResponse(Response errorResponse) {
                NLog.d("System message not sent");
            }
        });
    }


    /**
     * Back first pops any form, switch or upload fragment. Otherwise a visible guide closes the
     * screen, and the chat minimises, after a confirmation dialog when an engagement exists and
     * showBackPressConfirmation is on.
     */
    public void onBackPressed() {
        if (pushformdisplayed || switchFragmentDisplayed || fileFragmentDisplayed) {
            pushformdisplayed = false;
            switchFragmentDisplayed = false;
            fileFragmentDisplayed = false;
            fgmr.popBackStack();
        } else {
            if (this.messagingGuideFragment != null
                    && this.messagingGuideFragment.isVisible()) {
                finish();
            } else {
                if (NuanMessaging.getInstance().getEngagementID() == null || !getResources().getBoolean(R.bool.showBackPressConfirmation)) {
                    nuanMessaging.onMinimized();
                    finish();
                } else {
                    String message = getStringResource("back_press_confirmation_msg", R.string.back_press_confirmation_msg);
                    showChatInProgressDialog(null, message);
                }
            }
        }
    }


    @Override
    public void handleEmail() {
        shareTranscriptInEmail();
    }


    @Override
    public void fragmentDetached() {
        switchFragmentDisplayed = false;
        pushformdisplayed = false;
        fileFragmentDisplayed = false;
    }


    @Override
    public void onAgentLinkMovementMethod(String url) {
        LinkMovementManager linkMovementManager = getLinkMovementManager();
        try {
            linkMovementManager.openUrl(url);
        } catch (LinkMovementException e) {
            NLog.e(e.getMessage());
        }
    }


    @Override
    public void onAgentLinkMovementMethod(Element element) {
        onNinaLinkMovementMethod(element);
    }


    /**
     * Returns the field when set, otherwise a new manager bound to linkMovementListener for this
     * call; the new instance is not stored.
     */
    private LinkMovementManager getLinkMovementManager() {
        if (linkMovementManager == null) {
            return new LinkMovementManager(getContext(), linkMovementListener);
        }
        return linkMovementManager;
    }


    @Override
    public void onNinaLinkMovementMethod(Element element) {
        LinkMovementManager linkMovementManager = getLinkMovementManager();
        try {
            linkMovementManager.executeLink(element);
        } catch (LinkMovementException e) {
            NLog.e(e.getMessage());
        }
    }


    /**
     * Notifies onClosed and, while the chat is still in progress, onEngagementEnded before
     * closeEngagement, so isChatInProgress is still true at that check; then closes the screen.
     */
    private void closeUtil() {
        if (nuanMessaging.getWindowStateListener() != null) {
            nuanMessaging.getWindowStateListener().onClosed();
            if (nuanMessaging.isChatInProgress()) {
                fireEngageEnded();
            }
        }
        nuanMessaging.closeEngagement();
        finish();
    }


    /**
     * Picks the send button: gradient when useGradientButton is on, else arrow when useArrowButton
     * is on, else simple. The chosen button gets the customer listener; with useFooterHeight on, a
     * gradient or simple button fills the footer height, while the arrow button never does.
     */
    private void renderButtonToFullHeight() {
        simpleButton = (SimpleSendButton) getView().findViewById(R.id.messaging_simpleButton);
        simpleButton.setOnCustomerMessage(customerMessageListener);
        View someView = simpleButton;
        useFullFooterHeight = getResources().getBoolean(R.bool.useFooterHeight);
        if (getResources().getBoolean(R.bool.useGradientButton)) {
            simpleButton.setVisibility(View.GONE);
            gradientButton = (GradientSendButton) getView().findViewById(R.id.messaging_gradientButton);
            gradientButton.setVisibility(View.VISIBLE);
            gradientButton.setOnCustomerMessage(customerMessageListener);
            someView = gradientButton;
        } else if (getResources().getBoolean(R.bool.useArrowButton)) {
            simpleButton.setVisibility(View.GONE);
            arrowButton = (ArrowSendButton) getView().findViewById(R.id.messaging_arrowButton);
            arrowButton.setVisibility(View.VISIBLE);
            arrowButton.setOnCustomerMessage(customerMessageListener);
        }

        if (useFullFooterHeight && arrowButton == null) {
            ViewGroup.LayoutParams params = someView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            someView.setLayoutParams(params);
        }
    }


    /**
     * The flag is cleared before unregistering, and an IllegalArgumentException for a receiver
     * that is not registered is logged.
     */
    private void unRegisterConnectivityStateBR(Context context) {
        try {
            if (isConnectivityRecReg) {
                isConnectivityRecReg = false;
                context.unregisterReceiver(monitorNetwork);
            }
        } catch (IllegalArgumentException e) {
            NLog.e(e.getMessage());
        }
    }


    /**
     * Acts only when the status is 2001 or 2000, not already disconnected, so repeated disconnect
     * broadcasts add a single notice. MonitorNetwork stores 1999 after this returns.
     */
    public void showNetworkDisconnected() {
        if (currentNetworkStatus == 2001 || currentNetworkStatus == 2000) {
            killGhostThread();
            if (transcriptFragment != null) {
                addSystemMessage(networkDis, R.drawable.ic_action_no_network);
            }
            // Polling stays stopped until onNetworkConnected or the probe restarts it.
            getMessageAPI.cancelGetMessages();
            disableBottomContainer(MessagingErrorState.NETOWRK_ERROR);
            if (ninaTranslatorFragment != null) {
                ((NinaTranslatorFragment) ninaTranslatorFragment).disable(true);
            }
        }
    }


    /**
     * Interrupts the probe thread only while it is alive; an exception from the interrupt is
     * logged.
     */
    private void killGhostThread() {
        if (ghostThread != null && ghostThread.isAlive()) {
            NLog.d("Killing ghost task");
            try {
                ghostThread.interrupt();
            } catch (Exception e) {
                NLog.e(e.getMessage());
            }
        }
    }


    /**
     * Adds the reconnected notice and unlocks input; uiUpdateOnInternetConnect re-enables the
     * translator.
     */
    public void showNetworkReconnected() {
        NLog.d("");
        if (transcriptFragment != null) {
            addSystemMessage(networkRecon, R.drawable.ic_action_network_reconnect);
        }
        enableBottomContainer();
    }


    /**
     * Unlike disableBottomLayout, this leaves the translator as it is.
     */
    void enableBottomContainer() {
        NLog.d("");
        chatMessageInput.setEnabled(true);
        enableSendButton();
    }


    private void enableSendButton() {
        if (simpleButton != null) {
            simpleButton.enable();
            simpleButton.setOnCustomerMessage(customerMessageListener);
        }

        if (gradientButton != null) {
            gradientButton.enable();
            gradientButton.setOnCustomerMessage(customerMessageListener);
        }

        if (arrowButton != null) {
            arrowButton.enable();
            arrowButton.setOnCustomerMessage(customerMessageListener);
        }
    }


    private void setInputBackground() {
        inputWrappedParent.setResourceIdentifier("messaging_input_drawable");
    }


    /**
     * Installs a one-shot listener: the first poll response that arrives while the status is 2000
     * updates the screen and removes the listener, then polling restarts.
     */
    public void pollMessage() {
        getMessageAPI.setPoolingRequestListener(new GetMessageAPI.PoolingRequestListener() {
            @Override
            public void pollResponse() {
                NLog.d("");
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (currentNetworkStatus == 2000) {
                            uiUpdateOnInternetConnect();
                            getMessageAPI.setPoolingRequestListener(null);
                        }
                    }
                });
            }
        });
        getMessageAPI.restartGetMessages();
    }


    /**
     * Runs the reconnect screen updates, re-enables the translator and then performs any start or
     * restore deferred while offline.
     */
    public void uiUpdateOnInternetConnect() {
        NLog.d("");
        showNetworkReconnected();
        showSendContainer();
        if (ninaTranslatorFragment != null) {
            NLog.d(" ninaTranslatorFragment.disable(false)");
            ((NinaTranslatorFragment) ninaTranslatorFragment).disable(false);
        }
        processEngagementOnInternet();
    }


    /**
     * Runs from the probe thread, so the notice is posted to the main thread.
     */
    public void showReestablishingEngagementSystemMessage() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (transcriptFragment != null) {
                    String reestablishingEngagementMsg = getStringResource("reestablishing_engagement", R.string.reestablishing_engagement);

                    addSystemMessage(reestablishingEngagementMsg, -1);
                }
            }
        });
    }


    public void showAuthorisingSystemMessage() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (transcriptFragment != null) {
                    String reestablishingEngagementMsg = getStringResource("authorising_message", R.string.authorising_message);

                    addSystemMessage(reestablishingEngagementMsg, -1);
                }
            }
        });
    }


    /**
     * Called by MonitorNetwork before it stores the new status, so 1999 here means the last state
     * was disconnected. NETWORK_RESTORED is sent first; polling restarts and the screen recovers
     * whether that send succeeds or fails.
     */
    public void onNetworkConnected() {
        NLog.d("NuanMessaging.getInstance().getEngagementID() " + NuanMessaging.getInstance().getEngagementID());
        NLog.d("currentNetworkStatus " + currentNetworkStatus);
        if (currentNetworkStatus == 1999) {
            NLog.d("running directly on network reconnect");
            NuanMessaging.getInstance().sendInfoText("NETWORK_RESTORED", new OnSuccessListener<Response>() {
                @Override
                public void onResponse(Response response) {
                    getMessageAPI.restartGetMessages();
                    uiUpdateOnInternetConnect();
                }
            }, new OnErrorListener() {
                @Override
                public void onErrorResponse(Response errorResponse) {
                    getMessageAPI.restartGetMessages();
                    uiUpdateOnInternetConnect();
                }
            });
        }
    }


    /**
     * Checks every network by type name for a connected WIFI or MOBILE entry; any exception yields
     * false.
     */
    public static boolean isMobileOrWifiConnectivityAvailable(Context context) {
        boolean isMobile = false;
        boolean isWifi = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        isWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        isMobile = true;
            }
        } catch (Exception e) {
            NLog.d(e + "");
        }
        return isWifi || isMobile;
    }


    /**
     * Requests async history with the stored mode and day range. restart true means a restore, so
     * polling restarts after the history is rendered; asyncPrev is cleared first so live messages
     * render normally.
     */
    private void getPrevConversation(final boolean restart) {
        NLog.d("getPrevConversation: " + restart);
        AsyncTranscriptAPI api = new AsyncTranscriptAPI(asyncMode, asyncDay);
        api.getAsyncMessages(siteID, buID, new OnSuccessListener<ArrayList<ConversationResponse>>() {
            @Override
            public void onResponse(ArrayList<ConversationResponse> asyncResponse) {
                hideSpinner();
                handlePreConversationResp(asyncResponse, restart);
                asyncPrev = false;
                if (restart) {
                    getMessageAPI.restartGetMessages(false, getMessageListener, getMessageListener);
                }
            }
        });

    }


    /**
     * Renders fetched history and caches it. The last list element is taken as the current
     * conversation and its size becomes the message baseline. NONE mode renders only that
     * conversation, adding the disclaimer and opener when it is resolved; ALL mode pages through
     * every conversation. A null or empty list shows the disclaimer and fetches the opener.
     */
    private void handlePreConversationResp(ArrayList<ConversationResponse> asyncResponse, boolean restart) {
        if (asyncResponse != null && asyncResponse.size() > 0) {
            ChatData.setAsyncResponse(asyncResponse);
            ConversationResponse currentCon = asyncResponse.get(asyncResponse.size() - 1);
            lastConMsgCount = currentCon.getMessages().size();
            if (asyncMode == AsyncTranscriptAPI.Mode.NONE) {
                setOpenerType(currentCon);
                setAsyncOpenerStatus(currentCon);
                renderAsyncMsgs(currentCon.getMessages());
                if (!currentCon.getActive()) {
                    processChatHeader(messages.size());

                    boolean showOpenerOnConResolved = getResources().getBoolean(R.bool.showOpenerOnConversationResolved);
                    if (showOpenerOnConResolved) {
                        getOpener(true);
                    }
                }
            } else {
                transcriptFragment.enableLazyLoad();
                processConversation(asyncResponse);
            }
            // A new chat with an active conversation starts the refresh loop; a restore restarts
            // polling instead.
            if (!restart && currentCon.getActive()) {
                refreshPrevCon();
            }
        } else {
            processChatHeader(0);
            getOpener(true);
        }
    }


    /**
     * When the second message comes from a VA agent ID, the first message is tagged as a VA
     * message and wrapped in a div so it renders in the VA style.
     */
    private void setOpenerType(ConversationResponse currentCon) {
        if (currentCon.getMessages().size() > 1) {
            Object openerMsgAgentId = ((GetMessageResponse) currentCon.getMessages().get(1)).getProperty("agentID");
            if (openerMsgAgentId != null && ((String) openerMsgAgentId).startsWith("virtualAssistant")) {
                GetMessageResponse res = (GetMessageResponse) currentCon.getMessages().get(0);
                res.addAdditionalProperty("agentID", "virtualAssistant");
                res.addAdditionalProperty("messageText", "<div>" + res.getMessageText() + "</div>");
            }
        }
    }


    /**
     * Schedules a transcript check 5000 ms later, clearing any scheduled check first so only one
     * loop runs. While the conversation stays active, new messages are dispatched and the check
     * reschedules itself; once it is inactive, the loop stops and the conversation is marked
     * resolved.
     */
    private void refreshPrevCon() {

        if (refConvHandler == null) {
            refConvHandler = new Handler();
        } else {
            refConvHandler.removeCallbacksAndMessages(null);
        }
        refConvHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncTranscriptAPI api = new AsyncTranscriptAPI(AsyncTranscriptAPI.Mode.NONE);
                api.getAsyncMessages(siteID, buID, new OnSuccessListener<ArrayList<ConversationResponse>>() {
                    @Override
                    public void onResponse(ArrayList<ConversationResponse> asyncResponse) {
                        if (asyncResponse != null && asyncResponse.size() > 0) {
                            // The first element of the NONE-mode response is taken as the current
                            // conversation.
                            ConversationResponse currentCon = asyncResponse.get(0);
                            if (currentCon.getActive()) {
                                // Dispatch the messages that arrived since the last known count
                                if (currentCon.getMessages().size() > lastConMsgCount) {
                                    int size = currentCon.getMessages().size();
                                    int startIndex = lastConMsgCount;
                                    // Messages from the baseline index onward are dispatched. For
                                    // example, a baseline of 3 and a current size of 5 dispatch
                                    // indexes 3 and 4. The baseline then moves to the current size.
                                    for (int i = lastConMsgCount; i < currentCon.getMessages().size(); i++) {
                                        if (getMessageListener != null)
                                            getMessageListener.onResponse((GetMessageResponse) currentCon.getMessages().get(i));
                                    }
                                    lastConMsgCount = size;
                                }
                                refreshPrevCon();
                            } else {
                                // The opener is set for the next conversation, then cleared again
                                // for async chats when displayOpenerTextInAsync is off.
                                agentResolved();
                                if (nuanMessaging.getMessagingInstance() != null) {
                                    nuanMessaging.getMessagingInstance().setOpenerMsg(openerText);
                                }

                                if (isAsyncChat) {
                                    if (!getResources().getBoolean(R.bool.displayOpenerTextInAsync)) {
                                        nuanMessaging.getMessagingInstance().setOpenerMsg(null);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 5000);
    }


    /**
     * Records whether the conversation is active. A resolved conversation fetches the opener
     * without adding it when displayOpenerTextInAsync is on; otherwise the opener is cleared.
     */
    private void setAsyncOpenerStatus(ConversationResponse currentCon) {
        isConActive = isLastConActive = currentCon.getActive();
        if (nuanMessaging.getMessagingInstance() != null) {
            if (!currentCon.getActive() && getResources().getBoolean(R.bool.displayOpenerTextInAsync)) {
                getOpener(false);
            } else {
                nuanMessaging.getMessagingInstance().setOpenerMsg(null);
            }
        }
    }


    /**
     * Sets up paging from the newest conversation: marks its last message as lastItem, records its
     * active state, adds the disclaimer and optional opener when resolved, then loads the first
     * page. An empty newest conversation only fetches the opener.
     */
    private void processConversation(ArrayList<ConversationResponse> asyncResponse) {
        conversations = asyncResponse;
        currentConversationIndex = conversations.size() - 1;
        currentConversation = conversations.get(currentConversationIndex);
        if (currentConversation != null && currentConversation.getMessages().size() != 0) {
            int msgCount = currentConversation.getMessages().size();
            ((GetMessageResponse) currentConversation.getMessages().get(msgCount - 1)).addAdditionalProperty("lastItem", true);
            setAsyncOpenerStatus(currentConversation);
            if (!currentConversation.getActive()) {
                processChatHeader(messages.size());
                boolean showOpenerOnConResolved = getResources().getBoolean(R.bool.showOpenerOnConversationResolved);
                if (showOpenerOnConResolved) {
                    getOpener(true);
                }
            }
            loadConversationFromDown();
        } else {
            getOpener(true);
        }
    }


    /**
     * Loads one page at the top and scrolls with scrollListener, which may load more pages until
     * the list fills the screen. When loadConversation returns -1 nothing was loaded and the
     * transcript is left untouched.
     */
    private void loadConversationFromDown() {
        showSpinner("Populating messages...");
        int loadedMsg = loadConversation();
        if (transcriptFragment != null && loadedMsg != -1) {
            transcriptFragment.notifyNewItemAdded(0, loadedMsg);
            transcriptFragment.scroll(scrollListener);

        }
    }


    private void setBackgroundColor() {
        View rootView = getView();
        rootView.setBackgroundResource(R.color.messagingFragmentBackground);
    }


    /**
     * The spinner chain only shows anything when showSpinnerInRestore is on; the dialog is created
     * once, and its message is set only then.
     */
    private void showSpinner() {
        String previousMessageDownloadText = getStringResource("previousMessageDownloadText", R.string.previousMessageDownloadText);
        showSpinner(previousMessageDownloadText);
    }


    private void showSpinner(String message) {
        boolean cancelLoaderOnRestore = getResources().getBoolean(R.bool.cancelLoaderOnRestore);
        showSpinner(message, cancelLoaderOnRestore);
    }


    /**
     * Once made non-cancelable, the shared dialog stays so for later uses.
     */
    private void showSpinner(String message, boolean cancelOutSideTouch) {
        if (getResources().getBoolean(R.bool.showSpinnerInRestore)) {
            if (progressDialog == null) {
                progressDialog = new NuanceProgressDialog(getContext(), message);
            }
            if (!cancelOutSideTouch) {
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
    }


    /**
     * Posts to the main thread for callers on worker threads, such as the opener callback.
     */
    private void showSpinnerInUiThread(final String message, final boolean cancelOutSideTouch) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                showSpinner(message, cancelOutSideTouch);
            }
        });

    }


    private void hideSpinnerInUiThread() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
            }
        });
    }


    private void hideSpinner() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Asks the host to refresh its menu; skipped once detached from the activity.
     */
    private void hideShowMinimize() {
        if (getActivity() == null) {
            return;
        }

        if (this.actionListener != null) {
            this.actionListener.refreshMenu();
        }
    }


    /**
     * For a running chat, the persisted opener is added as the first message unless the chat is
     * async or the opener is an empty answer, and it is spoken only on a fresh start. For a new
     * chat, engageParams may switch async on, and a non-async chat on a fresh start fetches the
     * opener.
     */
    private void setOpener(Bundle savedInstanceState) {
        if (nuanMessaging.isChatInProgress()) {
            if (isAsyncChat || openerText.contains("##EmptyAnswer")) {
                return;
            }
            Message msg;
            if (ChatData.isIsVA()) {
                msg = new Message(BubbleType.VIRTUAL_AGENT_MESSAGE, Boolean.TRUE, "<div>" + openerText + "</div>");
            } else {
                msg = new Message(BubbleType.AGENT_MESSAGE, openerText);
            }
            // Uses the time persisted when the agent was assigned.
            msg.setTimeStamp(ChatData.getPersistedData("openerts"));
            messages.addMessage(msg);
            if (savedInstanceState == null) {
                playPrompt(openerText, openerText, true);
            }
        } else {
            if (engageParams == null) {
                return;
            }
            if (engageParams.containsKey("isAsyncEngagement")) {
                isAsyncChat = Boolean.valueOf(engageParams.get("isAsyncEngagement"));
            }
            if (!isAsyncChat && savedInstanceState == null) {
                getOpener(true);
            }
        }
    }


    /**
     * Fetches the opener and resolves it in order: the fetched text, then engageParams openerText,
     * then the current openerText. The result is persisted, written back into engageParams and
     * given to the messaging instance; when add is set and it is not an empty answer, it is spoken
     * or announced and added as a message. Guide chats skip this.
     */
    private void getOpener(final boolean add) {
        if (engageParams != null && engageParams.get("guideID") != null)
            return;
        showSpinnerInUiThread(getString(R.string.opener_loading_message), false);
        Opener.getOpener(engageParams, new Opener.OnOpenerReadyListener() {
            @Override
            public void onOpenerReady(String opener) {
                if (opener != null) {
                    openerText = opener;
                    ChatData.persistToShared("opener", openerText);
                } else {
                    if (engageParams != null && engageParams.get("openerText") != null) {
                        openerText = engageParams.get("openerText");
                        ChatData.persistToShared("opener", openerText);
                    }
                }
                if (engageParams != null) {
                    engageParams.put("openerText", openerText);
                }
                if (nuanMessaging.getMessagingInstance() != null) {
                    nuanMessaging.getMessagingInstance().setOpenerMsg(openerText);
                }
                if (add && !openerText.contains("##EmptyAnswer")) {
                    // When po is true the opener is spoken with isASRInputUsed set, so
                    // ttsOnlyOnASR does not silence it; otherwise it is only announced to
                    // accessibility services.
                    if (po) {
                        isASRInputUsed = true;
                        playPrompt(openerText, openerText, false);
                    } else {
                        handleAccessibility(openerText, false);
                    }
                    Message msg;
                    if (ChatData.isIsVA()) {
                        msg = new Message(BubbleType.VIRTUAL_AGENT_MESSAGE, Boolean.TRUE, "<div>" + openerText + "</div>");
                    } else {
                        msg = new Message(BubbleType.AGENT_MESSAGE, openerText);
                    }
                    // The opener counts toward the async message baseline.
                    ++lastConMsgCount;
                    addOpener(msg);
                }
                hideSpinnerInUiThread();
            }
        });
    }


    /**
     * The web transcript receives every message; the native one appends at the end during a
     * restore and otherwise uses addNewItem. Without a native transcript, nothing is shown.
     */
    private void displayMessage(Message message) {

        if (webTranscript) {
            webTranscriptFragment.addNewItem(message);
            return;
        }
        if (transcriptFragment != null) {
            if (isRestoring())
                transcriptFragment.addItemToEnd(message);
            else
                transcriptFragment.addNewItem(message);
        }
        NLog.d("isvaaa-" + NuanMessaging.getInstance().isVA());
    }


    /**
     * Only while a chat is in progress.
     */
    public void displayTypingMessage(String s) {
        if (NuanMessaging.getInstance().isChatInProgress()) {
            displayMessage(new Message(BubbleType.TYPING_MESSAGE, s));
        }
    }


    /**
     * Uses the response's messageData and the current restore state; the two flags become
     * isCurrentLastMessageInRestore and isLastMessage.
     */
    private boolean displayDataMessage(GetMessageResponse guideResponse, Message message, Boolean isLastMessage, Boolean customerAction) {
        return displayDataMessage(message, isDataMsg(guideResponse),isRestoring(), guideResponse, isLastMessage, customerAction);
    }


    /**
     * Builds from a raw payload with no response object; the restore state comes from
     * isRestoring() and the last two flags are passed on.
     */
    private boolean displayDataMessage(Message message, String msgData, Boolean isLastMessage, boolean customerAction, Boolean isLastMessage1, Boolean customerAction1) {

        return displayDataMessage(message, msgData, isRestoring(), null, isLastMessage1, customerAction1);
    }


    /**
     * Lets the rich-media processor decide how a message with rich data is shown, then adds the
     * results. Returns false only for an unknown state, so callers display the plain message
     * themselves; DISPLAY_NONE returns true and shows nothing.
     */
    private boolean displayDataMessage(Message message, String msgData, Boolean isRestoring, GetMessageResponse getMessageResponse, Boolean isCurrentLastMessageInRestore, Boolean isLastMessage) {
        // A bare payload is wrapped in a response so the builder always sees messageData.
        if (getMessageResponse == null && msgData != null) {
            getMessageResponse = new GetMessageResponse();
            getMessageResponse.addAdditionalProperty("messageData", msgData);
        }
        RichMediaMessageBuilder richMediaMessageBuilder = new RichMediaMessageBuilder(message, getMessageResponse, isRestoring, isCurrentLastMessageInRestore);
        if (richMediaMessageProcessor == null)
            richMediaMessageProcessor = new RichMediaMessageProcessor(getContext());
        richMediaMessageProcessor.process(richMediaMessageBuilder, richMediaMessageListener);
        String state = richMediaMessageBuilder.getState();
        switch (state) {
            case "DISPLAY_MESSAGE_TEXT_AND_RICH_MEDIA":
                // During a replay items are inserted at the top, newest first, so adding the rich
                // item before the text leaves the text above it, matching the live order of text
                // then rich item.
                if (isLastMessage && isRestoring())
                {
                    addAsyncToView(richMediaMessageBuilder.getRichMediaMessage());
                    addAsyncToView(richMediaMessageBuilder.getMessage());
                    break;
                }else {
                    displayMessage(richMediaMessageBuilder.getMessage());
                    displayMessage(richMediaMessageBuilder.getRichMediaMessage());
                    break;
                }
            case "DISPLAY_NONE":
                break;
            case "DISPLAY_RICH_MEDIA":
                if (isLastMessage && isRestoring())
                    addAsyncToView(richMediaMessageBuilder.getRichMediaMessage());
                else
                    displayMessage(richMediaMessageBuilder.getRichMediaMessage());
                return true;
            default:
                return false;
        }
        return true;
    }


    /**
     * Renders a rich payload through the guide engine asynchronously and returns true at once when
     * there is data. showData is true for live messages and for the last message of a replay; a
     * replayed message that is not last shows its widget only if the guide allows display on
     * restore, otherwise it may show only its text.
     */
    private boolean displayDataMessage1(final Message textMessage, String msgData, Boolean isRestoring, final Boolean isLastMessageInChat, Boolean isCurrentLastMessageInRestore, Boolean isLastMessage) {
        if (msgData != null) {
            final Boolean showData = !isRestoring || (isLastMessageInChat || isCurrentLastMessageInRestore);
            final RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
            // The last two arguments are the restore flag, false for the last message in chat, and
            // showData.
            GuideManager.getInstance().getGuideConfigs(engine, msgData, new OnSuccessListener<Response>() {
                @Override
                public void onResponse(Response response) {

                    GuideInfo info = engine.getInfo();
                    if (showData || info.getDisplayRestore()) {
                        if (info.getShowMsgText()) {
                            textMessage.hasAdditionalRichText(true);
                        }
                        String action = info.getWidgetAction();
                        // Live widgets whose action is not optional lock input until answered;
                        // optional ones only hide the keyboard.
                        if (!(isRestoring || isCurrentLastMessageInRestore)) {
                            if (!action.equals("optional"))
                                disableBottomLayout();
                            else
                                Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
                        }
                        WidgetData widgetData = new WidgetData();
                        widgetData.setInfo(info);
                        widgetData.setRawData(msgData);
                        widgetData.setEngine(engine);
                        Message message = renderDataMsg(widgetData, textMessage, info, isCurrentLastMessageInRestore);
                        if (message != null) {
                            /*
                             * Check if the message is VA or Agent based and if only inline rich media needs to be rendered
                             * push the text message before the inline rich media only in that case
                             */
                            if (info.getShowMsgText() && isRichWidgetOfTypeInline(message) && (isMessageFromAgent(textMessage) || isMessageFromVirtualAgent(textMessage))) {
                                textMessage.showTimeStamp(false);
                                displayMessage(textMessage);
                            }
                            displayMessage(message);
                        }
                    } else {
                        if (isRestoring && (info.getShowMsgText() || info.getShowMsgTextInRestore()))
                            displayMessage(textMessage);
                    }
                }
            }, new OnErrorListener() {
                @Override
                public void onErrorResponse(Response response) {
                    // On a failed config fetch input is unlocked and the plain text is shown.
                    enableBottomContainer();
                    displayMessage(textMessage);
                }
            }, !isLastMessageInChat?isRestoring: false, showData);

            return true;
        }
        return false;
    }


    private boolean isMessageFromVirtualAgent(Message textMessage) {
        return textMessage.getType() == BubbleType.VIRTUAL_AGENT_MESSAGE;
    }


    private boolean isMessageFromAgent(Message textMessage) {
        return textMessage.getType() == BubbleType.AGENT_MESSAGE;
    }


    /**
     * True for the five inline widget bubble types without the speech layout.
     */
    private boolean isRichWidgetOfTypeInline(Message message) {
        return (message.getType() == BubbleType.CARD_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.FORM_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.OTHER_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.QUICK_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.RECEIPT_WIDGET_INLINE_MESSAGE
        );
    }


    /**
     * Maps the widget view to a message: bubble attaches the widget to the text message, inline
     * builds a new message whose type comes from the widget type and avatar settings, and popup
     * adds a fragment over the chat and returns null. isLastMessage sets customer action and, with
     * a remove action, marks the widget for removal.
     */
    final Message renderDataMsg(final WidgetData widgetData, Message textMessage, GuideInfo info, Boolean isLastMessage) {
        String view = info.getWidgetView().toLowerCase();
        switch (view) {
            case "bubble":
                info.setCustomerAction(isLastMessage);
                textMessage.setWidgetData(widgetData);
                if (isLastMessage && info.getWidgetAction().toLowerCase().endsWith("remove"))
                    textMessage.setWidgetRemove(true);
                return textMessage;
            case "inline":
                boolean showAvatar = getResources().getBoolean(R.bool.showAvatarForRichWidget);
                boolean speechChatLine = getResources().getBoolean(R.bool.useSpeechChatLine);
                BubbleType otherMsgBubbleInline = showAvatarForInline(textMessage, showAvatar, speechChatLine) ? BubbleType.OTHER_WIDGET_INLINE_MESSAGE_SPEECH : BubbleType.OTHER_WIDGET_INLINE_MESSAGE;

                // type falls back to the widget type; an unknown type keeps the OTHER inline
                // bubble.
                String type = info.getType();
                if (type == null)
                    type = info.getWidgetType();
                switch (type.toLowerCase()) {
                    case "card":
                        otherMsgBubbleInline = showAvatarForInline(textMessage, showAvatar, speechChatLine) ? BubbleType.CARD_WIDGET_INLINE_MESSAGE_SPEECH : BubbleType.CARD_WIDGET_INLINE_MESSAGE;
                        break;
                    case "receipt":
                        otherMsgBubbleInline = showAvatarForInline(textMessage, showAvatar, speechChatLine) ? BubbleType.RECEIPT_WIDGET_INLINE_MESSAGE_SPEECH : BubbleType.RECEIPT_WIDGET_INLINE_MESSAGE;
                        break;
                    case "quickreply":
                        otherMsgBubbleInline = showAvatarForInline(textMessage, showAvatar, speechChatLine) ? BubbleType.QUICK_WIDGET_INLINE_MESSAGE_SPEECH : BubbleType.QUICK_WIDGET_INLINE_MESSAGE;
                        break;
                    case "form":
                        otherMsgBubbleInline = showAvatarForInline(textMessage, showAvatar, speechChatLine) ? BubbleType.FORM_WIDGET_INLINE_MESSAGE_SPEECH : BubbleType.FORM_WIDGET_INLINE_MESSAGE;
                        break;
                }
                // Copies text, time and name so the inline widget keeps the sender's identity.
                Message message = new Message(otherMsgBubbleInline, textMessage.getAuto(), textMessage.getMessageText());
                message.setTimeStamp(textMessage.getTimeStamp());
                message.setName(textMessage.getName());
                message.setWidgetData(widgetData);
                info.setCustomerAction(isLastMessage);
                if (isLastMessage && info.getWidgetAction().toLowerCase().endsWith("remove"))
                    message.setWidgetRemove(true);
                return message;
            case "popup":
                Bundle bundle = new Bundle();
                bundle.putString("com.ixnotec.chat.components.RichViewFragment.GUIDE_VIEW_PAYLOAD", widgetData.getRawData());
                bundle.putString("com.ixnotec.chat.components.RichViewFragment.WIDGET_ACTION", widgetData.getInfo().getWidgetAction());
                RichViewFragment richViewFragment = RichViewFragment.newInstance(bundle);
                // Popup widgets go to their own container; no transcript message is returned.
                fgmr.beginTransaction().add(R.id.guide_popup_container, richViewFragment, "com.ixnotec.chat.components.RichViewFragment").commit();
                break;
        }
        return null;
    }


    /*
     * Inline widgets use the speech layout only when the avatar and the speech chat line are enabled
     * and the text message carries no additional rich text.
     */
    private boolean showAvatarForInline(Message textMessage, boolean showAvatar, boolean speechChatLine) {
        boolean showData = true;
        if (speechChatLine) {
            if (showAvatar && !textMessage.gotAdditionalRichText()) {
            } else {
                showData = false;
            }
        } else {
            showData = false;
        }
        return showData;
    }




    /*
     * Returns the rich data payload of the message, or null if it has none.
     */
    private String isDataMsg(GetMessageResponse guideResponse) {
        String messageData = (String) guideResponse.getProperty("messageData");
        if (messageData != null)
            return messageData;
        else
            return null;
    }


    /**
     * Marks the header when needed, then adds to whichever transcript exists, or to the shared
     * list before one is created.
     */
    private void addOpener(Message newItem) {
        setHeader(newItem);
        if (transcriptFragment != null) {
            transcriptFragment.addNewItem(newItem);
        } else if (webTranscriptFragment != null) {
            webTranscriptFragment.addNewItem(newItem);
        } else {
            messages.addMessage(newItem);
        }
    }


    /**
     * Builds a VA message with fixed text and a payload read from the RICH_JSON_FILE_NAME asset
     * and passes it through displayDataMessage as a non-final replay item.
     */
    private void stubRichMessage() {
        Boolean isFirstItem = Boolean.TRUE;
        Message richMessage = new Message(BubbleType.VIRTUAL_AGENT_MESSAGE, isFirstItem, "");
        richMessage.setTimeStamp(null);
        richMessage.setName("Nina");
        String messageText = "<div>This is a test message</div>";
        richMessage.setMessageText(messageText);
        if ( RICH_JSON == null)
            WidgetUtil.loadJSONFromAsset(getContext(), RICH_JSON_FILE_NAME);
        String stubresp =  WidgetUtil.loadJSONFromAsset(getContext(), RICH_JSON_FILE_NAME);
        GetMessageResponse getMessageResponse =  new GetMessageResponse();
        getMessageResponse.addAdditionalProperty("messageData",stubresp );
        getMessageResponse.addAdditionalProperty("messageText",messageText );
        getMessageResponse.addAdditionalProperty("lastItem",Boolean.FALSE);
        displayDataMessage(richMessage,stubresp,isFirstItem,getMessageResponse,Boolean.FALSE,isFirstItem);
    }


    /**
     * Same as stubRichMessage, but renders through the guide engine path of displayDataMessage1.
     */
    private void tempRichMessage(int key) {
        Boolean isFirstItem = Boolean.TRUE;
        Message richMessage = new Message(BubbleType.VIRTUAL_AGENT_MESSAGE, isFirstItem, "");
        richMessage.setTimeStamp(null);
        richMessage.setName("Nina");
        String messageText = "<div>This is a testing message</div>";
        richMessage.setMessageText(messageText);
        if ( RICH_JSON == null)
            WidgetUtil.loadJSONFromAsset(getContext(), RICH_JSON_FILE_NAME);
        String stubresp =  WidgetUtil.loadJSONFromAsset(getContext(), RICH_JSON_FILE_NAME);
        displayDataMessage1(richMessage,stubresp,isFirstItem,Boolean.FALSE,Boolean.FALSE,Boolean.FALSE);
    }


    /**
     * Rebuilds dataPasses from the fragment arguments each time an engagement is created, then
     * adds device OS and model, the business-rule name and the non-empty guide-event entries,
     * which override argument values with the same key.
     */
    private void configureDataPass() {
        dataPasses = (HashMap<String, String>) getArguments().getSerializable("dataPass");
        // A received datapass is kept as given. When restoring, an empty one is kept only if
        // isEmptyDataPassInRestoringAndInAsync returns false; otherwise a new map is used. A null
        // map is always replaced.
        if (dataPasses != null && dataPasses.size() > 0) {
            NLog.d("Datapass:" + dataPasses.size());
        } else if (isRestoring && dataPasses != null && !isEmptyDataPassInRestoringAndInAsync(dataPasses, isRestoring, isAsyncChat)) {
        } else {
            dataPasses = new HashMap<>();
        }
        // For example, an OS release of 14 gives OS=Android_14.
        dataPasses.put("OS", "Android_" + Build.VERSION.RELEASE);
        dataPasses.put("Model", Util.getDeviceName());
        if (brName != null && !brName.isEmpty())
            dataPasses.put("BusinessRuleName", brName);
        if (eventDataPass != null && eventDataPass.size() > 0) {
            for (Map.Entry<String, String> entry : eventDataPass.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty())
                    dataPasses.put(entry.getKey(), entry.getValue());
            }
        }
    }



    /**
     * Time priority: messageTimestamp, then timestamp, then time.log; null when none is present.
     */
    private String getTimeStamp(GetMessageResponse guideResponse) {
        String timeStamp = (String) guideResponse.getProperty("messageTimestamp");
        if (timeStamp == null) {
            timeStamp = (String) guideResponse.getProperty("timestamp");
            if (timeStamp == null)
                timeStamp = (String) guideResponse.getProperty("time.log");
        }
        return timeStamp;
    }



    /**
     * A display text containing stopped is a stopped-typing event: it hides the last typing item
     * when showAgentStoppedMsg is off, otherwise shows the configured text. Other events show the
     * configured typing text, falling back to the server text when the resource is empty.
     */
    private void processTypingMessage(GetMessageResponse tempNuanceResponse) {
        String lastMessage = (String) tempNuanceResponse.getProperty("display.text");
        if (lastMessage.contains("stopped")) {
            if (!showStoppedTyping) {
                if (transcriptFragment != null)
                    transcriptFragment.hideLastItem();
                return;
            }
            if (!TextUtils.isEmpty(stoppedTypingMsg))
                lastMessage = stoppedTypingMsg;
        } else {
            if (!TextUtils.isEmpty(typingMsg))
                lastMessage = typingMsg;
        }
        displayMessage(new Message(BubbleType.TYPING_MESSAGE, lastMessage));
    }


    /**
     * Launches the push form when the text contains one and tells the caller to stop processing.
     */
    private boolean showForm(String messageText) {
        String pushFormUrl = Util.getPushFormUrl(messageText);
        if (pushFormUrl != null) {
            launchForm(pushFormUrl);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Forms are not opened while history is replayed, so old messages do not reopen them.
     */
    private void launchForm(String url) {
        if (!(getMessageAPI.isRequestFullTranscript() || asyncPrev)) {
            pushformdisplayed = true;
            openFormFragment(url);
        }

    }


    /**
     * Ends the chat on screen: the connectivity receiver is unregistered so no later network
     * notices appear, the agent-left notice is added (messageText when non-empty, else message),
     * the menu refreshes and the input is cleared. After rotation these steps are skipped.
     */
    private void agentLeftMessage(String message, String messageText) {
        hideSpinner();
        if (!isRotated) {
            if (getActivity() != null)
                unRegisterConnectivityStateBR(getActivity().getBaseContext());
            addSystemMessage(messageText != null && !messageText.isEmpty() ? messageText : message, R.drawable.ic_action_agent_disconnect);
            agentLeft = true;
            hideShowMinimize();
            chatMessageInput.setText("");
        }
    }



    private void openFileUploadActivity() {
        startActivity(new Intent(getContext(), FileUploadActivity.class));
    }


    /**
     * Reuses a tagged fragment when present; replacing the root container with a back-stack entry
     * lets back return to the chat.
     */
    private void openFileUploadFragment() {
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        String tag = FileUploadFragment.TAG;
        fileUploadFragment = (FileUploadFragment) fgmr.findFragmentByTag(tag);
        if (fileUploadFragment == null) {
            fileUploadFragment = FileUploadFragment.getInstance(null);
        }
        if (!fileUploadFragment.isVisible()) {
            fileFragmentDisplayed = true;
            final FragmentTransaction transaction = fgmr.beginTransaction();
            transaction.replace(R.id.container_root, fileUploadFragment, tag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


    /**
     * The URL goes in the arguments, replacing those of an existing instance.
     */
    private void openFormFragment(String url) {
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        String tag = FormFragment.TAG;
        formFragment = (FormFragment) fgmr.findFragmentByTag(tag);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if (formFragment == null) {
            formFragment = FormFragment.getInstance(bundle);
        } else {
            formFragment.setArguments(bundle);
        }
        if (!formFragment.isVisible()) {
            final FragmentTransaction transaction = fgmr.beginTransaction();
            transaction.replace(R.id.container_root, formFragment, tag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }



    /**
     * The second argument is passed to getAgentMessage as the timestamp and the third as the
     * alias; callers pass the response time and agent alias. The chime plays only for live
     * messages, and the prompt speaks processedMsg when given.
     */
    private Message addAgentMessage(String rawMessage, String agentName, String avatarId, Boolean isTransfer, String processedMsg) {

        Message message = getAgentMessage(rawMessage, agentName, avatarId, isTransfer);
        sendAssistedEvent();
        boolean isRestoring = isRestoring();
        if (!isRestoring) nuanMessaging.playChimeSound();
        playPrompt(rawMessage, processedMsg == null ? rawMessage : processedMsg, isRestoring);
        return message;
    }


    /**
     * Announces the text first; speech plays only when no announcement was made, the message is
     * live or readAllMsg is on, the input came from ASR or speech is not limited to ASR, and
     * ignoreTTS is off. A live reply to typed input with ttsOnlyOnASR on is not spoken. Both
     * speech flags reset after every call.
     */
    private void playPrompt(String rawMessage, String processedMsg, boolean isRestoring) {
        boolean tb = handleAccessibility(rawMessage, isRestoring);

        if (ninaTranslatorFragment != null) {
            if ((!isRestoring || readAllMsg) && ((isASRInputUsed || !ttsOnlyOnASR) && !tb) && !ignoreTTS) {
                ((NinaTranslatorFragment) ninaTranslatorFragment).playPrompt(Html.fromHtml(processedMsg).toString().replaceAll("\n", " "));
            }
            isASRInputUsed = false;
            ignoreTTS = false;
        }
    }


    /**
     * Restoring covers a full-transcript poll, an async history load and a history page being
     * rendered.
     */
    private boolean isRestoring() {
        return getMessageAPI.isRequestFullTranscript() || asyncPrev || isConversationLoading;
    }


    /**
     * Sends an announcement of the plain text when an accessibility service is on, unless this is
     * a replay and playTalkBackOnRestore is off; returns whether it was sent.
     */
    private boolean handleAccessibility(String rawMessage, boolean isRestoring) {
        if (getActivity() != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (accessibilityManager != null && accessibilityManager.isEnabled() && (!isRestoring || tbOnRestore)) {

                AccessibilityEvent event = AccessibilityEvent.obtain();
                event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.setClassName(getClass().getName());
                event.setPackageName(getActivity().getPackageName());
                event.getText().add(Html.fromHtml(rawMessage).toString());
                accessibilityManager.sendAccessibilityEvent(event);
                return true;
            }
        }
        return false;

    }


    /**
     * Shows the customer's text, may send the assisted event and drops the cached conversations;
     * the scroll flag is forced on only when the keyboard listener exists.
     */
    private void addCustomerMessage(String message) {
        if (keyboardChangeListener != null) transcriptFragment.shouldScroll = true;
        Message msg = buildCustomerMessage(message);
        if (msg != null) {
            displayMessage(msg);
            sendAssistedEvent();
            ChatData.setAsyncResponse(null);
        }
    }


    /**
     * Hidden texts (#EmptyAnswer or tagged) build no message and return null, but still count
     * toward customerMsgCount.
     */
    private Message buildCustomerMessage(String message) {

        Message msg = null;
        if (!message.startsWith("#EmptyAnswer") && !checkMessageInExcludedItemList(message, null)) {
            msg = new Message(BubbleType.CUSTOMER_MESSAGE, message);
            msg.setName(custName);
            setHeader(msg);
            lastConMsgCount++;
        }
        customerMsgCount++;
        return msg;
    }


    /**
     * The first new message after an inactive async conversation opens a new one, and gets the
     * header style when showHeader is on.
     */
    private void setHeader(Message msg) {
        if (isAsyncChat && !isLastConActive) {
            if (showHeader) msg.setHeaderType();
            isLastConActive = true;
        }
    }


    /**
     * Runs the action deferred in onStart while offline, once; any other value does nothing.
     */
    private void processEngagementOnInternet() {
        NLog.d("");
        switch (noInternetStatus) {
            case 110:
                noInternetStatus = -1;
                NLog.d("START_CHAT_ON_NO_INTERNET");
                if (engageParams != null && engageParams.get("guideID") != null) {
                    NLog.d("launchGuideFramework");
                    launchGuideFramework();
                } else {
                    NLog.d("setUpEngagement");
                    setUpEngagement();
                }
                break;
            case 109:
                noInternetStatus = -1;
                NLog.d("restoreEngagement");
                restoreEngagement();
                break;
        }
    }


    /**
     * Renders a non-empty message list newest first. Each message is inserted at the top, so the
     * list ends in chronological order, and the header goes on the oldest message rendered. The
     * last response is flagged lastItem beforehand.
     */
    private void renderAsyncMsgs(ArrayList<GetMessageResponse> list) {
        int size = list.size();
        GetMessageResponse getMessageResponse = list.get(size - 1);
        getMessageResponse.addAdditionalProperty("lastItem", Boolean.TRUE);
        Message msg = null;
        for (int i = size - 1; i >= 0; i--) {
            Message tmp = renderConversation(list.get(i));
            if (tmp != null) {
                msg = tmp;
            }
        }
        if (showHeader && msg != null) msg.setHeaderType();
        transcriptFragment.notifyNewItemAdded(0, list.size());
        transcriptFragment.scroll();
    }


    private void sendExposedEvent() {
        nuanMessaging.getProfileManager().sendExposedEvent(ExposedEvent.builder().addBusinessRuleID(brID).addAgentGroupID(agID).addBusinessUnitId(buID));
    }


    /**
     * Needs an engagement ID, showCloseConfirmation on and no survey shown.
     */
    private boolean hasExitConfirmation() {
        return NuanMessaging.getInstance().getEngagementID() != null && getResources().getBoolean(R.bool.showCloseConfirmation) && (!postChatSurveyManager.isSurveyDisplayed());
    }


    /**
     * The positive button runs action, or with none minimises and closes the screen; the negative
     * button only dismisses.
     */
    private void showChatInProgressDialog(final Runnable action, String dialogMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.NuanceAlertDialogTheme_AlertDialogTheme);
        builder.setTitle(dialogMessage);
        builder.setPositiveButton(getStringResource("back_press_dialog_positive_button_text", R.string.back_press_dialog_positive_button_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    action.run();
                } else {
                    nuanMessaging.onMinimized();
                    finish();
                }
            }
        });
        builder.setNegativeButton(getStringResource("back_press_dialog_negative_button_text", R.string.back_press_dialog_negative_button_text), null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Fires once when both counters reach their thresholds, and the flag is persisted so a
     * restored chat does not send it again. With both thresholds at 1, the first agent reply after
     * a customer message sends it.
     */
    private void sendAssistedEvent() {
        if (!isAssisted && customerMsgCount >= getResources().getInteger(R.integer.assisted_customer_message_count) && agentMsgCount >= getResources().getInteger(R.integer.assisted_agent_message_count)) {
            isAssisted = true;
            ChatData.persistToShared("asist", "true");
            AssitedEventAPI assitedEventAPI = new AssitedEventAPI();
            assitedEventAPI.sendAssistedEvent(brID);

        }
    }


    private void sendSystemMessageToAgent(String msg, OnSuccessListener<Response> successListener, OnErrorListener errorListener) {
        NuanMessaging nuanMessaging = NuanMessaging.getInstance();
        nuanMessaging.sendSystemMessage(msg, successListener, errorListener);
    }


    /**
     * Uses the active network only; null means offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Opens the email dialog when online, else shows a no-internet toast. A successful send hides
     * the email icon on whichever transcript is in use; the email spec ID is added when one is
     * known.
     */
    private void shareTranscriptInEmail() {

        if (isNetworkAvailable()) {
            EmailDialogFragment.EmailDialogFragmentListener emailDialogFragment = new EmailDialogFragment.EmailDialogFragmentListener() {
                @Override
                public void finish(int key) {
                    // Key 1011 moves focus back to the chat input and announces it for
                    // accessibility.
                    if (key == 1011) {
                        View focusView = getActivity().getCurrentFocus();
                        if (focusView != null) {
                            focusView.clearFocus();
                        }
                        chatMessageInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        chatMessageInput.announceForAccessibility(chatMessageInput.getContentDescription());
                    }
                }

                @Override
                public void emailId(String id) {
                    OnSuccessListener onSuccess = new OnSuccessListener<Response>() {
                        @Override
                        public void onResponse(Response response) {
                            Toast.makeText(getContext(), getStringResource("email_success", R.string.email_success), Toast.LENGTH_SHORT).show();
                            if (!webTranscript && transcriptFragment != null) {
                                transcriptFragment.hideEmailIcon();
                            }
                            if (webTranscript && webTranscriptFragment != null) {
                                webTranscriptFragment.hideEmailIcon();
                            }
                        }
                    };

                    OnErrorListener onErrorListener = new OnErrorListener() {
                        @Override
                        public void onErrorResponse(Response error) {
                            Toast.makeText(getContext(), getStringResource("email_failure", R.string.email_failure), Toast.LENGTH_LONG).show();

                        }
                    };

                    EmailTranscriptAPI.EmailTranscriptBuilder emailBuilder = EmailTranscriptAPI.builder().emailAddress(id).successListener(onSuccess).errorListener(onErrorListener);
                    if (emailSpecID != null) {
                        emailBuilder.emailSpecID(emailSpecID);
                    }
                    EmailTranscriptAPI emailTranscriptAPI = emailBuilder.build();
                    emailTranscriptAPI.sendTranscriptByEmail();
                }
            };
            // Reuses a dialog already added under the tag.
            dialogFragment = (EmailDialogFragment) fgmr.findFragmentByTag(EmailDialogFragment.TAG);
            if (dialogFragment == null) {
                dialogFragment = new EmailDialogFragment(emailDialogFragment);
            }
            dialogFragment.show(fgmr, EmailDialogFragment.TAG);

        } else
            Toast.makeText(getContext(), getStringResource("no_internet", R.string.no_internet), Toast.LENGTH_LONG).show();
    }


    /**
     * When the translator resource is on and the speech controller is initialised, adds or reuses
     * the translator fragment, captures the input views it animates, reads the speech resources
     * and registers six listeners. With the resource off, the container is hidden and the speech
     * fields stay null.
     */
    private void initTranslatorFragment() {
        if (!getResources().getBoolean(R.bool.translator)) {
            getView().findViewById(R.id.translator_container).setVisibility(View.GONE);
            return;
        }

        if (getNinaMC().isInitialized()) {
            getNinaMC().setListeningMode(911);
            txtChat = chatMessageInput;
            inputContainer = getView().findViewById(R.id.input_container);
            lblProgress = getView().findViewById(R.id.lbl_processing);
            btnSend = getView().findViewById(R.id.messaging_simpleButton);
            readAllMsg = getResources().getBoolean(R.bool.playTTSOnRestore);
            ttsOnlyOnASR = getResources().getBoolean(R.bool.playTTSOnlyOnASRInput);
            po = getResources().getBoolean(R.bool.playOpener);
            // Speech only after ASR input rules out speaking replayed messages.
            if (ttsOnlyOnASR) readAllMsg = false;
            ninaTranslatorFragment = (NinaTranslatorFragment) fgmr.findFragmentByTag(NinaTranslatorFragment.TAG);
            if (ninaTranslatorFragment == null) {
                ninaTranslatorFragment = NinaTranslatorFragment.newInstance(null);
                fgmr.beginTransaction().add(R.id.translator_container, (NinaTranslatorFragment) ninaTranslatorFragment, NinaTranslatorFragment.TAG).commit();
            }
            setInterpretationListener();
            setRecordingListener();
            setRecognitionUpdateListener();
            setPlaybackListener();
            setEndpointingListener();
            setConnectionListener();
            getNinaMC().getObserver().registerRecognitionUpdateListener((RecognitionUpdateListener) recognitionUpdateListener);
            getNinaMC().getObserver().registerInterpretationListener((InterpretationListener) interpretationListener);
            getNinaMC().getObserver().registerRecordingListener((RecordingListener) recordingListener);
            getNinaMC().getObserver().registerPlaybackListener((PlaybackListener) playbackListener);
            getNinaMC().getObserver().registerConnectionListener((ConnectionListener) connectionListener);
            getNinaMC().getObserver().registerEndpointingListener((EndpointingListener) endpointingListener);

            // Cancels listening when the soft keyboard opens in portrait. Keypad height is root
            // height minus visible frame height; with a 2000 px root, a 1200 px frame and density
            // 2.75, 800 exceeds 352 and listening stops.
            final DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    view.getWindowVisibleDisplayFrame(r);
                    int screenHeight = view.getRootView().getHeight();
                    int keypadHeight = screenHeight - (r.bottom - r.top);
                    if (keypadHeight > 128 * displayMetrics.density && displayMetrics.heightPixels > displayMetrics.widthPixels) {
                        ((NinaTranslatorFragment) ninaTranslatorFragment).cancelListening();
                    }
                }
            });
        }
    }


    /**
     * A null result restores the input row. A final result fills the input, adds the customer
     * message at once and, after the slide-down animation, hides the input row, sends the text and
     * starts the processing animation.
     */
    private void setInterpretationListener() {
        interpretationListener = new InterpretationListener() {
            @Override
            public void onInterpretation(RecognitionResult recognitionResult) {
                if (recognitionResult == null) {
                    showSendContainer();
                    return;
                }
                if (recognitionResult.isFinal()) {
                    ((NinaTranslatorFragment) ninaTranslatorFragment).recognitionCompleteAnimation();
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            NLog.d("onInterpretation" + recognitionResult.getBestResult() + " is final " + recognitionResult.isFinal());
                            Util.hideKeyboard(getActivity().getCurrentFocus(),
                                    getActivity().getApplicationContext());
                            txtChat.setText(recognitionResult.getBestResult());
                            Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.slide_down);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    lblProgress.setVisibility(View.VISIBLE);
                                    txtChat.setVisibility(View.GONE);
                                    btnSend.setVisibility(View.GONE);
                                    inputContainer.setVisibility(View.GONE);
                                    // Marks the input as spoken so the reply is read aloud under
                                    // ttsOnlyOnASR.
                                    isASRInputUsed = true;
                                    UIElementUtil.sendCustomerMessage(txtChat, null, null);
                                    ((NinaTranslatorFragment) ninaTranslatorFragment).processingAnimation();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            txtChat.startAnimation(animation);
                            addCustomerMessage(recognitionResult.getBestResult());
                            if (getResources().getBoolean(R.bool.playASRSuccessChime))
                                getNinaMC().playPrompt(R.raw.successful_recognition);
                        }
                    });
                }
            }

            @Override
            public void onInterpretationError(Error error) {
                NLog.d("error" + (error != null ? error.getMessage() : ""));
                // Errors are ignored while the survey is shown.
                if (postChatSurveyManager != null && postChatSurveyManager.isSurveyDisplayed())
                    return;
                if (getResources().getBoolean(R.bool.playASRNoInputChime))
                    getNinaMC().playPrompt(R.raw.interpretation_error);
                showSendContainer();
            }

            @Override
            public void onInterpretationCancel() {
                // Cancelling restores the input row and clears recognised text.
                showSendContainer();
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        txtChat.setText("");
                    }
                });
            }
        };
    }


    /**
     * Recording start and error drive the translator animations; an error also restores the input
     * row.
     */
    private void setRecordingListener() {
        recordingListener = new RecordingListener() {
            @Override
            public void onRecordingStarted() {
                ((NinaTranslatorFragment) ninaTranslatorFragment).recordingAnimation();
            }

            @Override
            public void onRecordingStopped() {

            }

            @Override
            public void onRecordingError() {
                ((NinaTranslatorFragment) ninaTranslatorFragment).sleepAnimation();
                showSendContainer();
            }
        };
    }


    private void setRecognitionUpdateListener() {
        recognitionUpdateListener = new RecognitionUpdateListener() {
            @Override
            public void onRecognitionUpdate(RecognitionResult recognitionResult) {
                setRecognisedText(recognitionResult);
            }
        };
    }


    /**
     * Playback start ends the processing animation; an emptied queue or a playback error restores
     * the input row.
     */
    private void setPlaybackListener() {
        playbackListener = new PlaybackListener() {

            @Override
            public void onPlaybackStarted() {
                stopAnimation();
            }

            @Override
            public void onPlaybackStopped() {

            }

            @Override
            public void onPlaybackQueueEmptied() {
                showSendContainer();
            }

            @Override
            public void onPlaybackError(Error error) {
                showSendContainer();
            }
        };
    }


    /**
     * Start of speech hides the send button with a slide-down animation.
     */
    private void setEndpointingListener() {
        endpointingListener = new EndpointingListener() {
            @Override
            public void onStartOfSpeech() {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        onRecordingInit();
                    }
                });
            }

            @Override
            public void onEndOfSpeech() {
            }
        };
    }


    /**
     * Any connection failure or disconnect restores the input row.
     */
    private void setConnectionListener() {
        connectionListener = new ConnectionListener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onConnectError(Error error) {
                showSendContainer();
            }

            @Override
            public void onConnectionLost() {
                showSendContainer();
            }

            @Override
            public void onDisconnect() {
                showSendContainer();
            }

            @Override
            public void onDisconnectError(Error error) {
                showSendContainer();
            }
        };
    }


    /**
     * Partial results are shown in the input as they arrive; empty text is ignored.
     */
    private void setRecognisedText(RecognitionResult recognitionResult) {
        NLog.d("setRecognisedText" + recognitionResult.getBestResult());
        inputText(recognitionResult.getBestResult());
    }


    private void inputText(final String message) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    txtChat.setText(message);
                }
            }
        });
    }


    private void onRecordingInit() {
        showInputContainer();
        Animation animation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.slide_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnSend.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        btnSend.startAnimation(animation);
    }


    /**
     * Only with the translator: ends the processing animation and restores the input row.
     */
    private void stopAnimation() {
        if (ninaTranslatorFragment != null) {
            ((NinaTranslatorFragment) ninaTranslatorFragment).processingCompleteAnimation();
            showSendContainer();
        }
    }


    /**
     * txtChat is set only when the translator is initialised, so this does nothing otherwise. The
     * slide-up animation runs only when the row or send button was hidden.
     */
    private void showSendContainer() {
        NLog.d("");
        runOnUIThread(new Runnable() {
            public void run() {
                if (txtChat == null) {
                    return;
                }
                txtChat.clearAnimation();
                btnSend.clearAnimation();
                if (inputContainer.getVisibility() == View.GONE || inputContainer.getVisibility() == View.INVISIBLE ||
                        btnSend.getVisibility() == View.GONE || btnSend.getVisibility() == View.INVISIBLE) {
                    showInputContainer();
                    Animation anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.slide_up);
                    inputContainer.startAnimation(anim);
                }
            }
        });
    }


    private void showInputContainer() {
        lblProgress.setVisibility(View.GONE);
        txtChat.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.VISIBLE);
        inputContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Runs at once on the main thread, otherwise posts to the shared main handler.
     */
    private static void runOnUIThread(Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }


    private NinaMobileController getNinaMC() {
        return NinaMobileController.getInstance();
    }


    /**
     * Replaces the chat with the guide fragment on the back stack, passing guideID; the event bus
     * registration lets onEvent receive the guide's engage event. An existing guide fragment is
     * kept.
     */
    private void launchGuideFramework() {
        NLog.d("enter launchGuideFramework");
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
        messagingGuideFragment = (MessagingGuideFragment) fgmr.findFragmentByTag(MessagingGuideFragment.TAG);
        if (messagingGuideFragment == null) {
            NLog.d("messagingGuideFragment==null");
            Bundle args = new Bundle();
            GuideManager.getInstance().setEngageParams(engageParams);
            args.putString("guideID", engageParams.get("guideID"));
            messagingGuideFragment = MessagingGuideFragment.getInstance(args);
            messagingGuideFragment.setLinkClickListener(this);
            FragmentTransaction fragmentTransaction = fgmr.beginTransaction();
            fragmentTransaction.replace(R.id.container_root, messagingGuideFragment, MessagingGuideFragment.TAG);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        NLog.d("Leaving launchGuideFramework");
    }


    /**
     * Handles the guide's request to start a chat: event data goes into engageParams and non-empty
     * datapass values into eventDataPass, which configureDataPass merges later. The guide is
     * popped and guideID removed before opener, transcript and engagement are set up, because
     * showListFragment and getOpener return early while guideID is present.
     */
    @Subscribe
    public void onEvent(EngageChatEvent event) {
        HashMap<String, String> data = event.getEventData();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                engageParams.put(entry.getKey(), entry.getValue());
            }
        }

        if (event.getDatapass() != null) {
            if (eventDataPass == null) {
                eventDataPass = new HashMap<>();
            }

            HashMap<String, String> eventData = event.getDatapass();
            for (Map.Entry<String, String> entry : eventData.entrySet()) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    eventDataPass.put(entry.getKey(), entry.getValue());
                }
            }

            // A customer name from the guide replaces the current one.
            if (eventDataPass.get("customerName") != null) {
                custName = eventDataPass.get("customerName");
                nuanMessaging.setCustomerName(custName);
            }
        }

        if (event.getAgentAttributes() != null) {
            agentAttrs = event.getAgentAttributes();
        }
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        fgmr.popBackStack();

        engageParams.remove("guideID");
        setOpener(null);
        showListFragment(null, messages);
        setUpEngagement();
    }


    /**
     * Same fallback as a finished guide without event data: pop it and start a normal chat.
     */
    public void onGuideError() {
        fgmr.popBackStack();
        engageParams.remove("guideID");
        setOpener(null);
        showListFragment(null, messages);
        setUpEngagement();
    }


    /**
     * sendMessage shows the display text as a customer message, or renders a receipt widget when
     * there is no visible text, then sends the text with all parsed values as JSON 100 ms later.
     * deepLink opens http links and broadcasts others to the click listener. Input is unlocked in
     * every case.
     */
    @Subscribe
    public void onEvent(CustomActionEvent event) {
        if (event.getCustomObjectName().equals("sendMessage")) {
            final String display = event.getDisplayMessage();
            if (display != null && !display.isEmpty() && !display.startsWith("#EmptyAnswer")) {
                addCustomerMessage(display);
            } else if (event.getParsedValues().containsKey("receipt")) {
                try {
                    JSONObject rcData = new JSONObject((String) event.getParsedValues().get("receipt"));
                    if (rcData.length() != 0) {
                        // Constants are attached to the receipt and written back into the parsed
                        // values sent to the server.
                        if (event.getParsedValues().containsKey("constants")) {
                            JSONArray jsonArray = new JSONArray((String) event.getParsedValues().get("constants"));
                            rcData.put("constants", jsonArray);
                            event.getParsedValues().put("receipt", rcData.toString());
                        }
                        // The customer message may be null for an #EmptyAnswer text; the receipt
                        // is still rendered.
                        displayDataMessage(buildCustomerMessage(event.getDisplayMessage()), rcData.toString(), true, false, true, false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            NuanMessaging.getInstance().sendCustomerText(display,
                                    event.getParsedValues() != null ? new JSONObject(event.getParsedValues()).toString() : null);
                        }
                    },
                    100);

        } else if (event.getCustomObjectName().equals("deepLink") && event.getCustomValues().containsKey("href")) {
            String href = (String) event.getCustomValues().get("href");
            if (Link.isHttpScheme(href)) {
                LinkMovementManager linkMovementManager = getLinkMovementManager();
                try {
                    linkMovementManager.openUrl(href);
                } catch (LinkMovementException e) {
                    NLog.e(e.getMessage());
                }
            } else {
                NuanMessaging nuanMessaging = NuanMessaging.getInstance();
                nuanMessaging.broadcastNinaClickListener(href);
            }
        }
        enableBottomContainer();
    }


    public boolean isPostChatSurveyDisplayed() {
        return postChatSurveyManager != null && postChatSurveyManager.isSurveyDisplayed();
    }


    public boolean hasAgentLeft() {
        return agentLeft;
    }


    public boolean isChatInProgress() {
        return nuanMessaging.isChatInProgress();
    }


    /**
     * Removes the translator and transcript fragments in one transaction and resets restore and
     * agent-left state, so a later start builds the chat afresh.
     */
    @Override
    public void onPoped() {
        FragmentTransaction transaction = fgmr.beginTransaction();

        if (ninaTranslatorFragment != null) {
            transaction.remove((NinaTranslatorFragment) ninaTranslatorFragment);
            ninaTranslatorFragment = null;
        }
        if (transcriptFragment != null) {
            transaction.remove(transcriptFragment);
            transcriptFragment = null;
        }

        if (webTranscriptFragment != null) {
            transaction.remove(webTranscriptFragment);
            webTranscriptFragment = null;
        }
        isRestoring = false;
        agentLeft = false;
        reSentDp = false;
        didPaused = false;
        transaction.commit();
    }


    @SuppressWarnings("all")
    private int loadConversation() {
        return loadConversation(buffer);
    }


    /**
     * Renders up to buffer+1 older messages of currentConversation, newest first, and returns the
     * count, or -1 when busy or all history is read. With 25 messages and buffer 10: first call
     * renders 24 to 15 (count 10), next 14 to 5, then 4 to 0 (count 5). An end index of 0 or less
     * becomes -1 so index 0 is included: start 10 renders 10 to 0, count 11.
     */
    @SuppressWarnings("all")
    private int loadConversation(int buffer) {
        if (isConversationLoading) {
            return -1;
        }
        int endLoadIndex;
        // start -1 moves to the next older conversation: its opener is retagged when needed, its
        // active state recorded and start set to its last index.
        if (start == -1) {
            if (hasReadAllPreviousConversations()) {
                return -1;
            }

            NLog.d(" loading new data: " + currentConversationIndex);
            currentConversation = conversations.get(currentConversationIndex);
            setOpenerType(currentConversation);
            isConActive = currentConversation.getActive();

            --currentConversationIndex;
            start = currentConversation.getMessages().size() - 1;
        }
        NLog.d("loading...");
        endLoadIndex = start - buffer;
        if (endLoadIndex <= 0 || start == endLoadIndex) {
            endLoadIndex = -1;
        }
        int count = start - endLoadIndex;
        NLog.d("loading... start: " + start + "end: " + endLoadIndex + "count: " + count);
        // The flag makes isRestoring() true while rendering, so messages go to the top without a
        // chime.
        isConversationLoading = true;
        transcriptFragment.isNowLoading(isConversationLoading);
        Message asyncMessage = null;
        for (int conversationIndex = start; conversationIndex > endLoadIndex; --conversationIndex) {
            Message m = renderConversation((GetMessageResponse) currentConversation.getMessages().get(conversationIndex));
            if (m != null) {
                asyncMessage = m;
            }
        }
        transcriptFragment.isNowLoading(false);
        isConversationLoading = false;
        start = endLoadIndex;
        // When a conversation is finished, its oldest rendered message gets the header.
        if (endLoadIndex == -1 && asyncMessage != null && showHeader) {
            asyncMessage.setHeaderType();
        }
        return count;
    }


    private boolean hasReadAllPreviousConversations() {
        return currentConversationIndex < 0;
    }


    /**
     * Renders one replayed response at the top of the transcript and returns it, or null when
     * hidden. Agent, VA and survey messages become agent-side bubbles, customer lines become
     * customer bubbles unless they are commands, and counters rise only for the active
     * conversation.
     */
    @SuppressWarnings("all")
    private Message renderConversation(GetMessageResponse response) {
        Message asyncMessage = null;
        final boolean isVA = false;

        if (response.getMessageType() == MessageTypes.TYPE_CHATLINE) {
            String msgtext = response.getMessageText();
            String timeStamp = getTimeStamp(response);
            final String agentID = (String) response.getProperty("agentID");
            if (checkMessageInExcludedItemList(msgtext, agentID)) {
                return null;
            }

            if (agentID != null) {
                if (agentID.startsWith("virtualAssistant")) {
                    // VA replay passes returnVal true, so no live side effects run.
                    asyncMessage = renderVAMessageUtil(response, true);
                } else if (!msgtext.contains("##EmptyAnswer")) {
                    asyncMessage = getAgentMessage(msgtext, timeStamp, (String) response.getProperty("agent.alias"), isVA);
                    // Replayed agent text may still be announced or spoken under playPrompt's
                    // restore rules.
                    playPrompt(msgtext, msgtext, true);
                }
                if (isConActive) {
                    ++agentMsgCount;
                }
            } else {
                // Hidden texts (#EmptyAnswer, ##Url#, and ##resolve when sendResolveCommand is on)
                // render nothing but still count.
                if (!msgtext.startsWith("#EmptyAnswer") && !msgtext.startsWith("##Url#") && !isResolveConversationText(msgtext)) {
                    final String alias = (String) response.getProperty("agent.alias");
                    BubbleType type = BubbleType.CUSTOMER_MESSAGE;
                    if (alias != null) {
                        // A customer-side line with alias Opener is the stored opener and shows as
                        // an agent bubble.
                        if (alias.equals("Opener")) {
                            type = BubbleType.AGENT_MESSAGE;
                        }
                    }
                    asyncMessage = new Message(type, msgtext);
                    asyncMessage.setTimeStamp(timeStamp);
                    asyncMessage.setName(custName);
                }
                if (isConActive) {
                    ++customerMsgCount;
                }
            }
        } else if (response.getMessageType() == MessageTypes.TYPE_AUTOMATION_REQUEST) {
            asyncMessage = renderVAMessageUtil(response, true);
        } else if (response.getMessageType() == MessageTypes.TYPE_CHAT_COMMUNICATION_SURVEY) {
            final String alias = (String) response.getProperty("agent.alias");
            boolean isAliasVirAgent = false;
            asyncMessage = getAgentMessage(response.getMessageText(), null, alias, isAliasVirAgent);

        }
        isDataMsg(response);
        // Rich payloads go through displayDataMessage as a replay; a plain message is added at the
        // top.
        if (asyncMessage != null && !displayDataMessage(response, asyncMessage, false, true)) {
            addAsyncToView(asyncMessage);
        }
        return asyncMessage;
    }


    /**
     * The text is reduced by extractMessageValue before the lookup; no agent ID means a customer
     * message.
     */
    private boolean checkMessageInExcludedItemList(String msgtext, String agentID) {
        msgtext = Util.extractMessageValue(msgtext);
        Set<String> taggedMsg = (agentID == null) ? taggedCustomerMsgList : taggedAgentMsgList;
        return taggedMsg.contains(msgtext);
    }


    private void addAsyncToView(Message asyncMessage) {
        if (transcriptFragment != null) {
            transcriptFragment.addItemAtTop(asyncMessage);
        } else {
            // With no transcript fragment yet, the message is inserted before the first element
            // of the message list.
            messages.add(0, asyncMessage);
        }
    }


    /**
     * A .sendVA marker turns a non-VA message into a VA message with backslashes removed.
     */
    @NonNull
    private Message getAgentMessage(String msgtext, String timeStamp, String alias, Boolean isVA) {
        final Message asyncMessage;
        if (!isVA && msgtext.indexOf(".sendVA", 0) != -1) {
            isVA = true;
            msgtext = msgtext.replace("\\", "");
        }
        asyncMessage = new Message(isVA ? BubbleType.VIRTUAL_AGENT_MESSAGE : BubbleType.AGENT_MESSAGE, isVA, msgtext);
        asyncMessage.setTimeStamp(timeStamp);
        asyncMessage.setName(alias);
        return asyncMessage;
    }


    // TranscriptFragment delegates
    @Override
    public void onNewMessageArrived() {
        // Shows the jump button only while the transcript is visible.
        if (transcriptFragment != null && transcriptFragment.isVisible()) {
            btnNewMessage.setVisibility(View.VISIBLE);
        } else {
            btnNewMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Tapping the button hides it and scrolls to the newest message.
     */
    void initNewMessageArrivedButton(View rootView) {
        btnNewMessage = rootView.findViewById(R.id.btn_new_message);
        btnNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNewMessage.setVisibility(View.GONE);
                transcriptFragment.scroll();
            }
        });
    }


    /**
     * The host context may implement MessageListener; otherwise the cast failure is logged and no
     * broadcasts are made.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            messageListener = (MessageListener) context;
        } catch (ClassCastException e) {
            NLog.e(e.getMessage());
        }
    }


    @Override
    public void onDetach() {
        messageListener = null;
        super.onDetach();
    }


    private void broadcastMessage(GetMessageResponse messageResponse) {
        if (messageListener != null) {
            messageListener.onMessageReceived(messageResponse);
        }
    }


    /**
     * Replaces any open call dialog with one for the requested call type. Accepting sends the
     * voice or video request event and shows a connecting dialog; declining sends
     * callRequestDeclined. Offline, only a toast is shown.
     */
    private void handleDvvEvent(Boolean isVoiceCall) {
        if (isNetworkAvailable()) {
            checkDvvDialogVisible();
            callDialog = new DVVCallDialog(getActivity(), isVoiceCall);
            callDialog.setOnActionListener(action -> {
                switch (action) {
                    // call accepted
                    case 1111:
                        actionVideoCall(isVoiceCall ? "{\"webRTCEvent\":{\"name\":\"newVoiceCallRequest\"}}" : "{\"webRTCEvent\":{\"name\":\"newCallRequest\"}}");
                        showNuanceProgressDialog(getString(R.string.state_connecting), false);
                        callDialog.dismiss();
                        break;
                    // call declined
                    case 1112:
                        actionVideoCall("{\"webRTCEvent\":{\"name\":\"callRequestDeclined\"}}");
                        callDialog.dismiss();
                        break;
                }
            });
            callDialog.show();
        } else {
            Toast.makeText(getContext(), getStringResource("no_internet", R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }


    private void checkDvvDialogVisible() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }


    /**
     * Unlike showSpinner, it updates the label on a reused dialog and ignores
     * showSpinnerInRestore.
     */
    private void showNuanceProgressDialog(String msg, boolean isCancelable) {
        if (progressDialog == null) {
            progressDialog = new NuanceProgressDialog(getContext(), msg);
        }
        progressDialog.setLabelMessage(msg);

        if (!isCancelable) {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }


    /**
     * ##resolve is hidden only when sendResolveCommand is on.
     */
    private boolean isResolveConversationText(String msgtext) {
        return (getResources().getBoolean(R.bool.sendResolveCommand) && msgtext.startsWith("##resolve"));
    }


    /**
     * True only for a null map during an async restore.
     */
    private boolean isEmptyDataPassInRestoringAndInAsync(Map dataPass, boolean isRestoring, boolean isAsync) {
        return dataPass == null && isRestoring && isAsync;
    }



    /**
     * Handles connectivity broadcasts: calls the handler first and then stores the new status, so
     * onNetworkConnected and showNetworkDisconnected compare against the previous one. Every state
     * other than CONNECTED counts as disconnected.
     */
    class MonitorNetwork extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            NLog.d("MonitorNetwork isMobileOrWifiConnectivityAvailable(getContext())" + isMobileOrWifiConnectivityAvailable(getContext()));
            NetworkInfo networkInfo = bundle.getParcelable("networkInfo");
            NetworkInfo.State state = networkInfo.getState();
            NLog.d("NetworkInfo info " + networkInfo.toString());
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



    /**
     * Central handler for every response from polling, replay and refreshPrevCon, routed by
     * message type. isPrev marks replayed history: forms, call signalling, transfer and queue
     * notices, commands and member-lost handling are skipped for it.
     */
    class GetMessageListener implements com.ixnotec.Listener.GetMessageListener<GetMessageResponse>, OnErrorListener {
        @Override
        public void onResponse(GetMessageResponse response) {
            // The host is notified before the null check, so it also receives null responses.
            broadcastMessage(response);
            if (null == response)
                return;


            if (keyboardChangeListener != null) {

                transcriptFragment.shouldScroll = true;
            }
            boolean isPrev = getMessageAPI.isRequestFullTranscript() || asyncPrev;

            if (response.getMessageType() == MessageTypes.TYPE_CHATLINE || response.getMessageType() == MessageTypes.TYPE_CHAT_COMMUNICATION_SURVEY) {
                final String message = response.getMessageText();
                if (getResources().getBoolean(R.bool.dvv)) {
                    enableDvv(response, isPrev);
                }

                final String tStamp = getTimeStamp(response);

                // A push form ends processing of this message.
                if (showForm(message))
                    return;

                Object agentId = response.getProperty("agentID");

                // Hidden texts end processing.
                final boolean isForExcludedItemList = checkMessageInExcludedItemList(message, (String) agentId);
                if (isForExcludedItemList)
                    return;

                if (null != agentId) {
                    // external.app messages render as VA messages and switch the chat to VA and
                    // mixed mode.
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
                        // A human agent message turns VA mode off and counts toward the assisted
                        // event.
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
                    // Customer lines are rendered here only during replay; live ones were shown by
                    // addCustomerMessage when sent.
                    hideSpinner();
                    // With an agent outcome, the first replayed customer line, the outcome text,
                    // is skipped once.
                    if (isAgentOutcome && customerMsgCount == 0) {
                        isAgentOutcome = false;
                        return;
                    }
                    Message msg = new Message(BubbleType.CUSTOMER_MESSAGE, message);
                    msg.setTimeStamp(tStamp);
                    msg.setName(custName);
                    // An #EmptyAnswer customer line is shown only as its receipt widget; with no
                    // usable receipt nothing appears.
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
                // Server state changes drive the chat lifecycle: closed, agentIsTyping, assigned,
                // transfer and queued.
                Object state = response.getProperty("state");
                if (state.equals("closed")) {
                    // Ignored when detached or when the last status was disconnected.
                    if (null == getActivity() || currentNetworkStatus == 1999)
                        return;
                    final String clientTextDefault = (String) response.getProperty("display.text");
                    String clientText = getStringResource("agentNowLeft", R.string.agentNowLeft);
                    checkDvvDialogVisible();
                    // Async chats create a new engagement when the agent leaves. An unresolved
                    // conversation keeps refreshing and reports the engagement ended; a resolved
                    // one shows the resolved notice, resets counters and adds the disclaimer and
                    // opener.
                    if (isAsyncChat && engageParams != null) {
                        if (getResources().getBoolean(R.bool.showAsyncAgentExit))
                            addSystemMessage(clientText == null || clientText.isEmpty() ? clientTextDefault : clientText, R.drawable.ic_action_agent_disconnect);
                        resetVa();
                        createEngageInstance();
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
                        // Otherwise the agent-left string resource is shown, falling back to the
                        // server text when empty.
                        agentLeftMessage(clientTextDefault, clientText);
                        disableBottomContainer(MessagingErrorState.AGENT_LEFT);
                        fireEngageEnded();
                    }
                    // Speech stops and the translator is disabled once the chat closes.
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
                    // The first assignment after queueing shows the agent-available notice.
                    if (isEngagementQueued) {
                        isEngagementQueued = false;
                        addSystemMessage(agentAvailable, R.drawable.ic_action_agent_enter);
                    }

                    // Records when the agent was assigned; setOpener uses it as the opener time.
                    ChatData.persistToShared("openerts", String.valueOf(System.currentTimeMillis()));
                    // The datapass is sent on a live assignment, and during a restore only if one
                    // is still stored.
                    if (!isRestoring || ChatData.getDataPass() != null)
                        sendDataPass();
                } else if (state.equals("transfer")) {
                    // Transfer-start notices appear only for live messages when
                    // displayTransferInitiateMessage is on; the resource text wins over the server
                    // text unless empty.
                    if (getResources().getBoolean(R.bool.displayTransferInitiateMessage)) {
                        String text = getStringResource("agent_transfer", R.string.agent_transfer);
                        if (!isPrev) {
                            if (getResources().getBoolean(R.bool.persistTransferStartMessage)) {
                                addAgentTransferSystemMessage(text.isEmpty() ? (String) response.getProperty("client.display.text") : text, BubbleType.TRANSFER_START_MESSAGE);
                            } else {
                                addSystemMessage(text.isEmpty() ? (String) response.getProperty("client.display.text") : text, R.drawable.ic_action_transfer);
                            }
                        }
                    }
                } else if (state.equals("queued")) {
                    isEngagementQueued = true;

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

                // A joining member records the agent, decides screening, resends any pending
                // datapass, leaves VA mode, and may show a connected notice and unlock a queued
                // chat.
                String agentName = (String) response.getProperty("display.text");
                String clientTextDefault = (String) response.getProperty("client.display.text");

                if (clientTextDefault == null) {
                    clientTextDefault = agentName;
                }

                String tc_mode = (String) response.getProperty("tc.mode");
                nuanMessaging.setAgentID(response.getProperty("chatroom.member.id"), response.getProperty("agent.alias"));
                if (null != tc_mode && tc_mode.equals("conference"))
                    isScreening = true;
                else
                    isScreening = false;
                agID = (String) response.getProperty("agentGroupID");
                buID = (String) response.getProperty("business_unit.id");
                // A pending VA datapass, or one still stored, is sent to the new agent, but not
                // while screening.
                if ((reSentDp || ChatData.getDataPass() != null) && !isScreening) {
                    sendDataPass();
                    reSentDp = false;
                }
                // Leaving VA mode drops emoji and line-break escaping, removes the counter unless
                // limitCustomerInput is on, and may reset the assisted-event counters.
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

                    autoTransfer = true;
                }

                // Connected notices appear only for live, non-screening joins with server text and
                // displayTransferStatusMessage on.
                if (!clientTextDefault.isEmpty() && !isPrev && getResources().getBoolean(R.bool.displayTransferStatusMessage) && !isScreening) {
                    String text = getStringResource("agent_transfer_connected", R.string.agent_transfer_connected);
                    if (getResources().getBoolean(R.bool.persistTransferConnectedMessage)) {
                        addAgentTransferSystemMessage(text.isEmpty() ? clientTextDefault : text, BubbleType.TRANSFER_CONNECTED_MESSAGE);
                    } else {
                        addSystemMessage(text.isEmpty() ? clientTextDefault : text, R.drawable.ic_action_agent_enter);
                    }
                }
                // A queued engagement becomes usable once someone joins.
                if (isEngagementQueued) {
                    isEngagementQueued = false;
                    enableBottomContainer();
                }
            } else if (!isPrev && response.getMessageType() == MessageTypes.TYPE_COMMAND) {
                // Show File Upload opens the upload screen; other texts from the automaton
                // initiator are broadcast to the click listener unless the command is a switch to
                // call.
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
                // Queue texts from the server follow the same async display rule as the queued
                // state.
                if (queuedMsgInAsync || !isAsyncChat) {
                    String messageText = response.getMessageText();
                    if (null != messageText && !isPrev) {
                        addSystemMessage(messageText, R.drawable.ic_action_queued);
                    }
                }
            } else if (!isPrev && response.getMessageType() == MessageTypes.TYPE_MEMBER_LOST) {
                // A member leaving after screening or an automatic transfer resets the flags
                // without a notice.
                if (isScreening || autoTransfer) {
                    isScreening = false;
                    autoTransfer = false;
                    return;
                }
                String clientTextDefault = (String) response.getProperty("display.text");
                String agentLost = getStringResource("agent_Lost", R.string.agent_Lost);
                // The agent_Lost resource is used unless empty; no notice appears when the server
                // sends no display text.
                if (clientTextDefault != null)
                    addSystemMessage(agentLost.isEmpty() ? clientTextDefault : agentLost, R.drawable.ic_action_agent_disconnect);

            }
        }

        @Override
        public void onErrorResponse(Response response) {
            showSendContainer();
            hideSpinner();
            asyncPrev = false;
            NLog.e("Get Messages:error code:" + response.getStatusCode());
            fireErrorLis(MessagingErrorState.AGENT_MSG_FAILED);
        }

        @Override
        public void onRestoreFinished() {
            // Lets the transcript finish a restore once the full transcript has been replayed.
            transcriptFragment.notifyRestore();
        }
    }


    /**
     * Receives send-button and input events: a new message enters the customer path, and the info
     * command shows a dialog with engage IDs.
     */
    class CustomerMessageListener implements OnCustomerMessage {

        @Override
        public void onNewMessage(String message) {
            addCustomerMessage(message);
        }

        @Override
        public void onInfoCmd() {
            if (engageParams == null) {
                return;
            }
            // Sends the info request text only when no VA datapass resend is pending; the dialog
            // lists the five engage parameters, blank when missing, followed by the chat ID.
            if (!reSentDp) {
                NuanMessaging.getInstance().sendInfoText("Customer requested Chat Info");
            }
            String[] param = {"agID", "buID", "brID", "autoID", "pageID"};
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            NuanMessaging nuanceMessaging = NuanMessaging.getInstance();
            StringBuilder sb = new StringBuilder();
            for (String p : param) {
                sb.append(p).append(":").append(null == engageParams.get(p) ? "" : engageParams.get(p)).append("\n");
            }
            sb.append("ChatID:").append(nuanceMessaging.getEngagementID()).append("\n");

            alertDialog.setMessage(sb.toString());
            alertDialog.setCancelable(true);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Dismiss", (dialog, which) -> alertDialog.dismiss());
            alertDialog.show();
        }
    }
}
