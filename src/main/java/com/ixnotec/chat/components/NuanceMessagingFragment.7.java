package com.ixnotec.chat.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.ConversationResponse;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.constants.MessageTypes;
import com.ixnotec.chat.link.Link;
import com.ixnotec.chat.link.LinkMovementException;
import com.ixnotec.chat.link.LinkMovementManager;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.logger.NLog;
import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageChatEvent;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.translator.NinaMobileController;
import com.ixnotec.translatorpersona.NinaTranslatorFragment;
import com.ixnotec.util.Util;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener,
        FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener,
        TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    /**
     * Main-thread handler shared by all instances. runOnUIThread uses it to move work off
     * background callbacks.
     */
    private static final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    FragmentManager fgmr;
    private MessagingGuideFragment messagingGuideFragment;
    private HashMap<String, String> engageParams, agentAttrs;
    private HashMap<String, String> eventDataPass;
    private MessageListener messageListener;
    private EditText txtChat;
    private View inputContainer;
    private View lblProgress;
    private boolean agentLeft = false;
    private boolean reSentDp = false;
    private boolean isConActive = false;
    private boolean isRestoring = false;

    //Number of message load on scroll up
    private int buffer = 10;

    private int start = -1, currentConversationIndex = -1;
    private boolean isConversationLoading;
    private Object ninaTranslatorFragment;
    private WebTranscriptFragment webTranscriptFragment;
    private PostChatSurveyManager postChatSurveyManager;
    private int customerMsgCount, agentMsgCount;
    private Set<String> taggedAgentMsgList;
    private Set<String> taggedCustomerMsgList;
    private boolean showHeader;
    int i = 0;
    private Button btnNewMessage;
    private LinkMovementManager linkMovementManager;
    private ArrayList<ConversationResponse> conversations;
    private ConversationResponse currentConversation;
    private String custName;
    private boolean didPaused;
    Messages messages;
    NuanMessaging nuanMessaging;
    private TranscriptFragment transcriptFragment;

    // --- DVVCallDialog
    private DVVCallDialog callDialog;
    private View btnSend;
    private NuanceProgressDialog progressDialog;

    private void stopAnimation() {
        if (ninaTranslatorFragment != null) {
            ((NinaTranslatorFragment) ninaTranslatorFragment).processingCompleteAnimation();
            showSendContainer();
        }
    }

    private void showSendContainer() {
        NLog.d("");
        runOnUIThread(new Runnable() {
            public void run() {
                // The view may be gone by the time a posted runnable runs; a null txtChat means
                // the input views were never bound.
                if (txtChat == null) {
                    return;
                }
                txtChat.clearAnimation();
                btnSend.clearAnimation();
                // The slide-up animation plays only when something was hidden, so repeated calls
                // do not replay it.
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
     * Runs at once if already on the main thread, so callers on the UI thread see the result
     * synchronously; otherwise it is posted and runs later.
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

    private void launchGuideFramework() {
        NLog.d("enter launchGuideFramework");
        // Checked before registering because the event bus refuses a second registration of the
        // same subscriber.
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
        messagingGuideFragment = (MessagingGuideFragment) fgmr.findFragmentByTag(MessagingGuideFragment.TAG);
        // The guide is added only when no fragment with its tag is already present, which avoids
        // stacking a second copy after recreation.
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

    @Subscribe
    public void onEvent(EngageChatEvent event) {
        HashMap<String, String> data = event.getEventData();
        if (data != null) {
            // Values from the event overwrite engage parameters with the same key.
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
                // Null or empty datapass values are skipped, so an earlier non-empty value for the
                // key is kept.
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    eventDataPass.put(entry.getKey(), entry.getValue());
                }
            }

            if (eventDataPass.get("customerName") != null) {
                custName = eventDataPass.get("customerName");
                nuanMessaging.setCustomerName(custName);
            }
        }

        if (event.getAgentAttributes() != null) {
            agentAttrs = event.getAgentAttributes();
        }
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        // Pops the guide off the back stack. The "guideID" key is then removed so a later set-up
        // does not launch the guide again.
        fgmr.popBackStack();

        engageParams.remove("guideID");
        setOpener(null);
        showListFragment(null, messages);
        setUpEngagement();
    }

    /**
     * Same exit path as a completed guide event, only without merging event data.
     */
    public void onGuideError() {
        fgmr.popBackStack();
        engageParams.remove("guideID");
        setOpener(null);
        showListFragment(null, messages);
        setUpEngagement();
    }

    @Subscribe
    public void onEvent(CustomActionEvent event) {
        if (event.getCustomObjectName().equals("sendMessage")) {
            final String display = event.getDisplayMessage();
            // A display text starting with "#EmptyAnswer" is not shown as a bubble; a receipt may
            // be shown instead.
            if (display != null && !display.isEmpty() && !display.startsWith("#EmptyAnswer")) {
                addCustomerMessage(display);
            } else if (event.getParsedValues().containsKey("receipt")) {
                try {
                    JSONObject rcData = new JSONObject((String) event.getParsedValues().get("receipt"));
                    // An empty receipt object shows nothing. When "constants" is present it is
                    // attached to the receipt, and the parsed values are updated so the text sent
                    // later includes it.
                    if (rcData.length() != 0) {
                        if (event.getParsedValues().containsKey("constants")) {
                            JSONArray jsonArray = new JSONArray((String) event.getParsedValues().get("constants"));
                            rcData.put("constants", jsonArray);
                            event.getParsedValues().put("receipt", rcData.toString());
                        }
                        displayDataMessage(buildCustomerMessage(event.getDisplayMessage()), rcData.toString(), true, false, true, false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The text is sent after 100 ms in every sendMessage case, including when nothing was
            // shown. A Handler created without a Looper needs this callback to arrive on a thread
            // that has one.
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
            // http or https links open through the link manager; any other scheme goes to the
            // registered click listener.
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
        // Runs for every custom action, including names that are not handled.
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
     * Removes all child transcript fragments in one transaction and resets the session flags, so a
     * later session starts clean.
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

    @SuppressWarnings("all")
    private int loadConversation(int buffer) {
        if (isConversationLoading) {
            return -1;
        }
        int endLoadIndex;
        // start == -1 means the current conversation is fully rendered; the next older
        // conversation is then picked from currentConversationIndex, which counts down towards 0.
        if (start == -1) {
            if (hasReadAllPreviousConversations()) {
                return -1;
            }

            NLog.d(" loading new data: " + currentConversationIndex);
            currentConversation = conversations.get(currentConversationIndex);
            setOpenerType(currentConversation);
            isConActive = currentConversation.getActive();

            // The index moves to the next older conversation before rendering, so once
            // conversation 0 is taken the index becomes -1 and hasReadAllPreviousConversations()
            // turns true.
            --currentConversationIndex;
            start = currentConversation.getMessages().size() - 1;
        }
        NLog.d("loading...");
        // Messages render from newest to oldest in batches of buffer. With 25 messages, start is
        // 24: the first batch ends at 14 and renders 24..15, the second renders 14..5, the third
        // ends at 4 - 10 = -6, which is clamped to -1 and renders 4..0.
        endLoadIndex = start - buffer;
        // An end index of 0 or below is clamped to -1 so index 0 is still included by the loop's
        // "> endLoadIndex" test. A zero buffer would make start equal the end; this also clamps to
        // -1 and renders the rest.
        if (endLoadIndex <= 0 || start == endLoadIndex) {
            endLoadIndex = -1;
        }
        // The count is what the caller gets back, e.g. 10 for a full batch, or start + 1 for the
        // last batch. -1 means nothing was loaded.
        int count = start - endLoadIndex;
        NLog.d("loading... start: " + start + "end: " + endLoadIndex + "count: " + count);
        isConversationLoading = true;
        transcriptFragment.isNowLoading(isConversationLoading);
        Message asyncMessage = null;
        // Iterating downward while each message is added at the top of the list keeps
        // chronological order on screen.
        for (int conversationIndex = start; conversationIndex > endLoadIndex; --conversationIndex) {
            Message m = renderConversation((GetMessageResponse) currentConversation.getMessages().get(conversationIndex));
            if (m != null) {
                asyncMessage = m;
            }
        }
        transcriptFragment.isNowLoading(false);
        isConversationLoading = false;
        // Storing -1 here marks the conversation as finished, so the next call moves to the older
        // conversation.
        start = endLoadIndex;
        // Only the oldest rendered message of a conversation (its last batch) gets the header, and
        // only if something was rendered in that batch.
        if (endLoadIndex == -1 && asyncMessage != null && showHeader) {
            asyncMessage.setHeaderType();
        }
        return count;
    }

    private boolean hasReadAllPreviousConversations() {
        return currentConversationIndex < 0;
    }

    /**
     * Turns one stored response into a bubble and puts it at the top of the transcript. Returns
     * null for skipped, tagged or unhandled types; the caller uses the last non-null result as the
     * header anchor.
     */
    @SuppressWarnings("all")
    private Message renderConversation(GetMessageResponse response) {
        Message asyncMessage = null;
        final boolean isVA = false;

        if (response.getMessageType() == MessageTypes.TYPE_CHATLINE) {
            String msgtext = response.getMessageText();
            String timeStamp = getTimeStamp(response);
            final String agentID = (String) response.getProperty("agentID");
            // Messages whose extracted text is in the tagged set are hidden. The customer set is
            // used when agentID is null, the agent set otherwise.
            if (checkMessageInExcludedItemList(msgtext, agentID)) {
                return null;
            }

            if (agentID != null) {
                if (agentID.startsWith("virtualAssistant")) {
                    asyncMessage = renderVAMessageUtil(response, true);
                } else if (!msgtext.contains("##EmptyAnswer")) {
                    asyncMessage = getAgentMessage(msgtext, timeStamp, (String) response.getProperty("agent.alias"), isVA);
                    playPrompt(msgtext, msgtext, true);
                }
                // Counts increase only for the active conversation, even for messages that were
                // not drawn, such as empty-answer markers.
                if (isConActive) {
                    ++agentMsgCount;
                }
            } else {
                if (!msgtext.startsWith("#EmptyAnswer") && !msgtext.startsWith("##Url#") && !isResolveConversationText(msgtext)) {
                    final String alias = (String) response.getProperty("agent.alias");
                    BubbleType type = BubbleType.CUSTOMER_MESSAGE;
                    if (alias != null) {
                        // A customer-side line with alias "Opener" is drawn as an agent bubble.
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
        // When displayDataMessage handles the response itself, the plain bubble is not added, so
        // the message is not shown twice.
        if (asyncMessage != null && !displayDataMessage(response, asyncMessage, false, true)) {
            addAsyncToView(asyncMessage);
        }
        return asyncMessage;
    }

    private boolean checkMessageInExcludedItemList(String msgtext, String agentID) {
        msgtext = Util.extractMessageValue(msgtext);
        Set<String> taggedMsg = (agentID == null) ? taggedCustomerMsgList : taggedAgentMsgList;
        return taggedMsg.contains(msgtext);
    }

    private void addAsyncToView(Message asyncMessage) {
        if (transcriptFragment != null) {
            transcriptFragment.addItemAtTop(asyncMessage);
        } else {
            // With no transcript fragment yet, the message replaces the first element of the
            // message list. It is not inserted before it.
            messages.set(0, asyncMessage);
        }
    }

    @NonNull
    private Message getAgentMessage(String msgtext, String timeStamp, String alias, Boolean isVA) {
        final Message asyncMessage;
        // Agent text containing ".sendVA" is upgraded to a virtual agent bubble with backslashes
        // removed. A caller that already passes true skips this.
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
        if (transcriptFragment != null && transcriptFragment.isVisible()) {
            btnNewMessage.setVisibility(View.VISIBLE);
        } else {
            btnNewMessage.setVisibility(View.GONE);
        }
    }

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

    public interface MessageListener {
        void onMessageReceived(GetMessageResponse response);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity may or may not implement MessageListener; if it doesn't,
        // messageListener stays null and broadcasts are dropped.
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

    private void handleDvvEvent(Boolean isVoiceCall) {
        if (isNetworkAvailable()) {
            // Any dialog already showing is dismissed first, so only one call dialog is open at a
            // time.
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

    private void showNuanceProgressDialog(String msg, boolean isCancelable) {
        // A single dialog is reused; only its label changes on later calls.
        if (progressDialog == null) {
            progressDialog = new NuanceProgressDialog(getContext(), msg);
        }
        progressDialog.setLabelMessage(msg);

        // Non-cancelable calls lock the dialog, and a later cancelable call does not unlock it.
        if (!isCancelable) {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private boolean isResolveConversationText(String msgtext) {
        // "##resolve" lines are hidden only when the sendResolveCommand resource is true.
        return (getResources().getBoolean(R.bool.sendResolveCommand) && msgtext.startsWith("##resolve"));
    }

    private boolean isEmptyDataPassInRestoringAndInAsync(Map dataPass, boolean isRestoring, boolean isAsync) {
        return dataPass == null && isRestoring && isAsync;
    }
}
