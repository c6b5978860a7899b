package com.ixnotec.chat.components;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.AssitedEventAPI;
import com.ixnotec.chat.EmailTranscriptAPI;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.UIElementUtil;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.logger.NLog;
import com.ixnotec.profile.ExposedEvent;
import com.ixnotec.translator.ConnectionListener;
import com.ixnotec.translator.recognition.EndpointingListener;
import com.ixnotec.translator.recognition.InterpretationListener;
import com.ixnotec.translator.recognition.RecognitionUpdateListener;
import com.ixnotec.translator.recognition.RecordingListener;
import com.ixnotec.translator.recognition.result.RecognitionResult;
import com.ixnotec.translator.result.Error;
import com.ixnotec.translator.synthesis.PlaybackListener;
import com.ixnotec.translatorpersona.NinaTranslatorFragment;
import com.ixnotec.util.Util;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chat screen fragment that shows the transcript, sends customer messages and, when the translator
 * resource flag is on, drives speech input and spoken playback of agent messages through
 * NinaTranslatorFragment.
 */
public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener, FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener, TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {

    public static final String TAG = NuanceMessagingFragment.class.getSimpleName();
    FragmentManager fgmr;
    private boolean webTranscript;
    private WebTranscriptFragment webTranscriptFragment;
    private EmailDialogFragment dialogFragment;
    private boolean showHeader, asyncPrev, isAsyncChat;
    private KeyboardChangeListener keyboardChangeListener;
    //Accessibility
    private boolean readAllMsg = false, isASRInputUsed = false, ttsOnlyOnASR = false, tbOnRestore = false, ignoreTTS = false, po = true;
    private EditText txtChat;
    private CustomerTextInput chatMessageInput;
    private View inputContainer, lblProgress, btnSend;
    private boolean isLastConActive = false;
    private boolean isRestoring = false, isAssisted = false;
    private int customerMsgCount, agentMsgCount;
    private String brID, buID, agID, emailSpecID;
    private String custName;
    private boolean isConversationLoading;
    private PostChatSurveyManager postChatSurveyManager;
    NuanMessaging nuanMessaging;
    private int noInternetStatus = -1;
    private HashMap<String, String> engageParams;
    private View view;
    // nina
    private Object ninaTranslatorFragment;
    private Object interpretationListener, recordingListener, recognitionUpdateListener, playbackListener, endpointingListener, connectionListener;
    private TranscriptFragment transcriptFragment;
    // last convo count
    private int lastConMsgCount = 0;
    GetMessageAPI getMessageAPI;
    int i = 0;


    private Message addAgentMessage(String rawMessage, String agentName, String avatarId, Boolean isTransfer, String processedMsg) {

        Message message = getAgentMessage(rawMessage, agentName, avatarId, isTransfer);
        sendAssistedEvent();
        boolean isRestoring = isRestoring();
        if (!isRestoring) nuanMessaging.playChimeSound();
        playPrompt(rawMessage, processedMsg == null ? rawMessage : processedMsg, isRestoring);
        return message;
    }

    private void playPrompt(String rawMessage, String processedMsg, boolean isRestoring) {
        boolean tb = handleAccessibility(rawMessage, isRestoring);

        if (ninaTranslatorFragment != null) {
            // Speech plays only when all of these hold: not restoring, or restored messages are to
            // be read aloud; the last input was by voice, or speech is not limited to voice input;
            // no accessibility announcement was just sent; and ignoreTTS is not set. An
            // announcement takes priority so a screen reader and the speech output do not talk
            // over each other.
            if ((!isRestoring || readAllMsg) && ((isASRInputUsed || !ttsOnlyOnASR) && !tb) && !ignoreTTS) {
                ((NinaTranslatorFragment) ninaTranslatorFragment).playPrompt(Html.fromHtml(processedMsg).toString().replaceAll("\n", " "));
            }
            // Both flags last for one agent message only, so they are cleared whether or not
            // speech was played.
            isASRInputUsed = false;
            ignoreTTS = false;
        }
    }

    /**
     * A message counts as restored while the full transcript is being requested, while an earlier
     * asynchronous conversation is loading, or while a conversation is loading. Restored messages
     * skip the chime and, unless configured otherwise, speech and announcements.
     */
    private boolean isRestoring() {
        return getMessageAPI.isRequestFullTranscript() || asyncPrev || isConversationLoading;
    }

    /**
     * Returns true only when an announcement event was actually sent. The caller uses this to
     * suppress speech for the same message.
     */
    private boolean handleAccessibility(String rawMessage, boolean isRestoring) {
        if (getActivity() != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
            // While restoring, an announcement is made only if tbOnRestore is set, so a restored
            // transcript is not read out message by message.
            if (accessibilityManager != null && accessibilityManager.isEnabled() && (!isRestoring || tbOnRestore)) {

                AccessibilityEvent event = AccessibilityEvent.obtain();
                event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                event.setClassName(getClass().getName());
                event.setPackageName(getActivity().getPackageName());
                // The announced text has its HTML markup removed, so entities and tags are not
                // spoken.
                event.getText().add(Html.fromHtml(rawMessage).toString());
                accessibilityManager.sendAccessibilityEvent(event);
                return true;
            }
        }
        return false;

    }

    private void addCustomerMessage(String message) {
        // The transcript is told to scroll to the new bubble only while a keyboard listener
        // exists.
        if (keyboardChangeListener != null) transcriptFragment.shouldScroll = true;
        Message msg = buildCustomerMessage(message);
        if (msg != null) {
            displayMessage(msg);
            sendAssistedEvent();
            // The stored asynchronous response is cleared only when a bubble was actually shown.
            ChatData.setAsyncResponse(null);
        }
    }

    /**
     * Returns null for "#EmptyAnswer" placeholders and excluded items; the caller must check for
     * this. customerMsgCount still goes up for those, so the assisted-event threshold counts every
     * customer send, while lastConMsgCount counts only displayed ones.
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
     * Marks only the first customer message of an active asynchronous conversation. After that,
     * isLastConActive stops further headers until it is reset.
     */
    private void setHeader(Message msg) {
        if (isAsyncChat && !isLastConActive) {
            if (showHeader) msg.setHeaderType();
            isLastConActive = true;
        }
    }

    /**
     * Resumes the action that was put off while there was no connection. 110 means starting a
     * chat: a guide is launched if the engagement parameters include a guideID, otherwise an
     * engagement is set up. 109 means restoring. The status is reset to -1 first, so the action
     * runs once.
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
     * The list must not be empty, because the last element is read without a check. The list is
     * rendered from the end back to index 0, so msg ends up holding the bubble made from the
     * lowest index that produced one. If no element produces a bubble, msg stays null.
     */
    private void renderAsyncMsgs(ArrayList<GetMessageResponse> list) {
        int size = list.size();
        GetMessageResponse getMessageResponse = list.get(size - 1);
        // Tags the final element so rendering can tell it is the last item of the batch.
        getMessageResponse.addAdditionalProperty("lastItem", Boolean.TRUE);
        Message msg = null;
        for (int i = size - 1; i >= 0; i--) {
            Message tmp = renderConversation(list.get(i));
            if (tmp != null) {
                msg = tmp;
            }
        }
        if (showHeader) msg.setHeaderType();
        // All bubbles are reported as inserted at position 0, at the top of the transcript.
        transcriptFragment.notifyNewItemAdded(0, list.size());
        transcriptFragment.scroll();
    }

    private void sendExposedEvent() {
        nuanMessaging.getProfileManager().sendExposedEvent(ExposedEvent.builder().addBusinessRuleID(brID).addAgentGroupID(agID).addBusinessUnitId(buID));
    }

    /**
     * Asks for confirmation only when an engagement exists, the resource flag allows it, and no
     * post-chat survey is showing.
     */
    private boolean hasExitConfirmation() {
        return NuanMessaging.getInstance().getEngagementID() != null && getResources().getBoolean(R.bool.showCloseConfirmation) && (!postChatSurveyManager.isSurveyDisplayed());
    }

    /**
     * With a null action, confirming minimizes the chat and closes the screen. Cancelling only
     * dismisses the dialog.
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

    private void sendAssistedEvent() {
        // Sent at most once per fragment instance: isAssisted is set first, and the flag is also
        // saved under "asist" in shared storage. Both the customer and the agent counts must reach
        // their resource thresholds.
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
     * Uses the deprecated NetworkInfo API. It reports no network when there is no active network.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void shareTranscriptInEmail() {

        if (isNetworkAvailable()) {
            EmailDialogFragment.EmailDialogFragmentListener emailDialogFragment = new EmailDialogFragment.EmailDialogFragmentListener() {
                @Override
                public void finish(int key) {
                    // Key 1011 is the only key handled. On it, focus and an accessibility focus
                    // announcement are moved back to the chat input.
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
                            // Only the email icon of the transcript view currently in use, native
                            // or web, is hidden after a successful send.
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
                    // The email spec is set only when configured; otherwise the builder keeps its
                    // default.
                    if (emailSpecID != null) {
                        emailBuilder.emailSpecID(emailSpecID);
                    }
                    EmailTranscriptAPI emailTranscriptAPI = emailBuilder.build();
                    emailTranscriptAPI.sendTranscriptByEmail();
                }
            };
            // An existing dialog found by tag is reused, so a dialog restored after recreation is
            // not duplicated. A reused dialog keeps the listener it was created with.
            dialogFragment = (EmailDialogFragment) fgmr.findFragmentByTag(EmailDialogFragment.TAG);
            if (dialogFragment == null) {
                dialogFragment = new EmailDialogFragment(emailDialogFragment);
            }
            dialogFragment.show(fgmr, EmailDialogFragment.TAG);

        } else
            Toast.makeText(getContext(), getStringResource("no_internet", R.string.no_internet), Toast.LENGTH_LONG).show();
    }

    private void initTranslatorFragment() {
        if (!getResources().getBoolean(R.bool.translator)) {
            getView().findViewById(R.id.translator_container).setVisibility(View.GONE);
            return;
        }

        // If the speech client is not initialized, nothing is wired: ninaTranslatorFragment stays
        // null and playPrompt never speaks.
        if (getNinaMC().isInitialized()) {
            getNinaMC().setListeningMode(911);
            txtChat = chatMessageInput;
            inputContainer = getView().findViewById(R.id.input_container);
            lblProgress = getView().findViewById(R.id.lbl_processing);
            btnSend = getView().findViewById(R.id.messaging_simpleButton);
            readAllMsg = getResources().getBoolean(R.bool.playTTSOnRestore);
            ttsOnlyOnASR = getResources().getBoolean(R.bool.playTTSOnlyOnASRInput);
            po = getResources().getBoolean(R.bool.playOpener);
            // Limiting speech to voice input overrides reading restored messages aloud.
            if (ttsOnlyOnASR) readAllMsg = false;
            // An existing fragment found by tag is reused, so the translator is not added twice
            // after recreation.
            ninaTranslatorFragment = (NinaTranslatorFragment) fgmr.findFragmentByTag(NinaTranslatorFragment.TAG);
            if (ninaTranslatorFragment == null) {
                ninaTranslatorFragment = NinaTranslatorFragment.newInstance(null);
                fgmr.beginTransaction().add(R.id.translator_container, (NinaTranslatorFragment) ninaTranslatorFragment, NinaTranslatorFragment.TAG).commit();
            }
            // The listener objects must be created before they are registered; registering first
            // would pass nulls.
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

            final DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    view.getWindowVisibleDisplayFrame(r);
                    int screenHeight = view.getRootView().getHeight();
                    int keypadHeight = screenHeight - (r.bottom - r.top);
                    // A gap above 128 dp between the root height and the visible frame is taken as
                    // an open soft keyboard. For example, at density 3.0 the threshold is 384 px.
                    // This applies in portrait only. Typing cancels any listening in progress.
                    if (keypadHeight > 128 * displayMetrics.density && displayMetrics.heightPixels > displayMetrics.widthPixels) {
                        ((NinaTranslatorFragment) ninaTranslatorFragment).cancelListening();
                    }
                }
            });
        }
    }

    private void setInterpretationListener() {
        interpretationListener = new InterpretationListener() {
            @Override
            public void onInterpretation(RecognitionResult recognitionResult) {
                // A null result is treated as no input, and the send controls are restored.
                if (recognitionResult == null) {
                    showSendContainer();
                    return;
                }
                // Partial results are ignored here; they reach the text field through the
                // recognition update listener.
                if (recognitionResult.isFinal()) {
                    ((NinaTranslatorFragment) ninaTranslatorFragment).recognitionCompleteAnimation();
                    // Listener callbacks may arrive off the main thread, so view changes are
                    // posted to the UI thread.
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
                                    // The input is hidden and a processing label is shown while
                                    // the recognized text is sent. isASRInputUsed is set so the
                                    // reply is eligible for speech.
                                    lblProgress.setVisibility(View.VISIBLE);
                                    txtChat.setVisibility(View.GONE);
                                    btnSend.setVisibility(View.GONE);
                                    inputContainer.setVisibility(View.GONE);
                                    isASRInputUsed = true;
                                    UIElementUtil.sendCustomerMessage(txtChat, null, null);
                                    ((NinaTranslatorFragment) ninaTranslatorFragment).processingAnimation();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            txtChat.startAnimation(animation);
                            // The customer bubble is added right away, before the slide animation
                            // ends and the text is sent.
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
                // Errors are silent while the post-chat survey is showing, so the error chime does
                // not play over it.
                if (postChatSurveyManager != null && postChatSurveyManager.isSurveyDisplayed())
                    return;
                if (getResources().getBoolean(R.bool.playASRNoInputChime))
                    getNinaMC().playPrompt(R.raw.interpretation_error);
                showSendContainer();
            }

            @Override
            public void onInterpretationCancel() {
                showSendContainer();
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears any partial recognized text left in the field.
                        txtChat.setText("");
                    }
                });
            }
        };
    }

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
                // Each failure, stop or queue-empty path restores the send controls, so the user
                // can always type again.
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

    private void setRecognisedText(RecognitionResult recognitionResult) {
        NLog.d("setRecognisedText" + recognitionResult.getBestResult());
        inputText(recognitionResult.getBestResult());
    }

    private void inputText(final String message) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Empty partial results are ignored so they do not wipe text already recognized.
                if (!TextUtils.isEmpty(message)) {
                    txtChat.setText(message);
                }
            }
        });
    }

    /**
     * When speech starts, the input container is shown and the send button slides away. The button
     * is set to gone only when the animation ends.
     */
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

}
