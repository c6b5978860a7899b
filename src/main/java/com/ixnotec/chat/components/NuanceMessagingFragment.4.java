package com.ixnotec.chat.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.AsyncTranscriptAPI;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.ConversationResponse;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.constants.MessagingErrorState;
import com.ixnotec.chat.link.LinkMovementException;
import com.ixnotec.chat.link.LinkMovementManager;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chat.span.Element;
import com.ixnotec.chatui.ArrowSendButton;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.GradientSendButton;
import com.ixnotec.chatui.InputContainer;
import com.ixnotec.chatui.SimpleSendButton;
import com.ixnotec.logger.NLog;
import com.ixnotec.translatorpersona.NinaTranslatorFragment;
import java.util.ArrayList;

/**
 * Hosts the chat transcript, input bar and send button, and handles back presses, network loss and
 * recovery, and loading earlier conversations. The async mode fields choose between showing only
 * the newest conversation and lazy-loading the whole list.
 */
public class NuanceMessagingFragment extends NuanceFragment implements TranscriptFragment.EmailDialogListener, FragmentPopedListener,
        MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener, TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    NuanceMessagingFragmentActionListener actionListener;
    FragmentManager fgmr;
    GetMessageAPI getMessageAPI;
    Messages messages;
    NuanMessaging nuanMessaging;
    private TranscriptFragment transcriptFragment;
    private Object ninaTranslatorFragment;
    private MessagingGuideFragment messagingGuideFragment;
    private InputContainer inputWrappedParent;
    private CustomerTextInput chatMessageInput;
    private NuanceProgressDialog progressDialog;
    private SimpleSendButton simpleButton;
    private GradientSendButton gradientButton;
    private ArrowSendButton arrowButton;
    private LinkMovementManager linkMovementManager;
    private CustomerMessageListener customerMessageListener;
    private GetMessageListener getMessageListener;
    private MonitorNetwork monitorNetwork;
    private boolean isConnectivityRecReg;
    private Thread ghostThread;
    private String networkDis; // DiSconnect
    private String networkRecon; // reConnect
    private int currentNetworkStatus = 2001;
    private boolean useFullFooterHeight = false;

    // Asynchronous Transcript
    private AsyncTranscriptAPI.Mode asyncMode;
    private String asyncDay = null;
    private boolean isAsyncChat;
    private String siteID;
    private String buID;
    private ArrayList<ConversationResponse> conversations;
    private ConversationResponse currentConversation;
    private int currentConversationIndex = -1;
    private int lastConMsgCount = 0;
    private Handler refConvHandler;
    private boolean asyncPrev;
    private String openerText;
    private boolean isConActive = false;
    private boolean isLastConActive = false;
    boolean pushformdisplayed = false;
    boolean switchFragmentDisplayed;
    boolean fileFragmentDisplayed;

    private void sendSystemMessageToAgent(String message) {
        NuanMessaging.getInstance().sendSystemMessage(message, null, new OnErrorListener() {
            @Override
            public void onErrorResponse(Response errorResponse) {
                NLog.d("System message not sent");
            }
        });
    }

    public void onBackPressed() {
        // If any overlay is shown, one back-stack entry is popped and all three flags are cleared
        // together, so one back press always closes only the top overlay.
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
                // The user leaves without confirmation when there is no engagement ID or the
                // confirmation flag is off; otherwise a dialog asks first.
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
     * While the field is null, every call builds a new manager.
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

    private void closeUtil() {
        if (nuanMessaging.getWindowStateListener() != null) {
            nuanMessaging.getWindowStateListener().onClosed();
            // The engagement-ended event fires only when a window state listener exists and a chat
            // is still in progress. The engagement is closed either way.
            if (nuanMessaging.isChatInProgress()) {
                fireEngageEnded();
            }
        }
        nuanMessaging.closeEngagement();
        finish();
    }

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

        // Full footer height applies only to the simple or gradient button. It is skipped once an
        // arrow button has been assigned, even from an earlier call.
        if (useFullFooterHeight && arrowButton == null) {
            ViewGroup.LayoutParams params = someView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            someView.setLayoutParams(params);
        }
    }

    public interface NuanceMessagingFragmentActionListener {
        void refreshMenu();
        void onFinish();
    }

    private void unRegisterConnectivityStateBR(Context context) {
        try {
            if (isConnectivityRecReg) {
                // The flag is cleared before unregistering, so an unregister that throws is not
                // tried again on the next call.
                isConnectivityRecReg = false;
                context.unregisterReceiver(monitorNetwork);
            }
        } catch (IllegalArgumentException e) {
            NLog.e(e.getMessage());
        }
    }

    public void showNetworkDisconnected() {
        // Only statuses 2001 and 2000 are acted on. Any other value, such as 1999, leaves the UI
        // and the message polling as they are.
        if (currentNetworkStatus == 2001 || currentNetworkStatus == 2000) {
            killGhostThread();
            if (transcriptFragment != null) {
                addSystemMessage(networkDis, R.drawable.ic_action_no_network);
            }
            getMessageAPI.cancelGetMessages();
            disableBottomContainer(MessagingErrorState.NETOWRK_ERROR);
            if (ninaTranslatorFragment != null) {
                ((NinaTranslatorFragment) ninaTranslatorFragment).disable(true);
            }
        }
    }

    private void killGhostThread() {
        // interrupt() only asks the thread to stop; it does not wait for it to end.
        if (ghostThread != null && ghostThread.isAlive()) {
            NLog.d("Killing ghost task");
            try {
                ghostThread.interrupt();
            } catch (Exception e) {
                NLog.e(e.getMessage());
            }
        }
    }

    public void showNetworkReconnected() {
        NLog.d("");
        if (transcriptFragment != null) {
            addSystemMessage(networkRecon, R.drawable.ic_action_network_reconnect);
        }
        enableBottomContainer();
    }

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

    public void pollMessage() {
        // The listener removes itself after the first poll response seen while status is 2000.
        // This keeps the reconnect message and UI refresh from repeating on every later poll.
        getMessageAPI.setPoolingRequestListener(new GetMessageAPI.PoolingRequestListener() {
            @Override
            public void pollResponse() {
                NLog.d("");
                // Poll responses can arrive off the main thread, so UI work is posted to the UI
                // thread.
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

    public void onNetworkConnected() {
        NLog.d("NuanMessaging.getInstance().getEngagementID() " + NuanMessaging.getInstance().getEngagementID());
        NLog.d("currentNetworkStatus " + currentNetworkStatus);
        // Runs only when status is 1999. Polling restarts and the UI is restored whether or not
        // the NETWORK_RESTORED info text was delivered.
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

    public static boolean isMobileOrWifiConnectivityAvailable(Context context) {
        boolean isMobile = false;
        boolean isWifi = false;

        // Any failure while reading network info is logged, and the method returns false as if
        // there were no connection.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            // Only WIFI and MOBILE types count; other connected types, such as ethernet, give
            // false.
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

    private void getPrevConversation(final boolean restart) {
        NLog.d("getPrevConversation: " + restart);
        AsyncTranscriptAPI api = new AsyncTranscriptAPI(asyncMode, asyncDay);
        api.getAsyncMessages(siteID, buID, new OnSuccessListener<ArrayList<ConversationResponse>>() {
            @Override
            public void onResponse(ArrayList<ConversationResponse> asyncResponse) {
                hideSpinner();
                handlePreConversationResp(asyncResponse, restart);
                // asyncPrev is cleared only after the response has been rendered.
                asyncPrev = false;
                // On restart, live message polling takes over, so the 5-second transcript refresh
                // below is not started.
                if (restart) {
                    getMessageAPI.restartGetMessages(false, getMessageListener, getMessageListener);
                }
            }
        });

    }

    private void handlePreConversationResp(ArrayList<ConversationResponse> asyncResponse, boolean restart) {
        // An empty or null list shows the header with a count of 0 and asks for an opener.
        if (asyncResponse != null && asyncResponse.size() > 0) {
            ChatData.setAsyncResponse(asyncResponse);
            // The newest conversation is the last element. Its message count becomes the baseline
            // that refreshPrevCon compares against.
            ConversationResponse currentCon = asyncResponse.get(asyncResponse.size() - 1);
            lastConMsgCount = currentCon.getMessages().size();
            // In NONE mode only the newest conversation is rendered; other modes lazy-load the
            // whole list.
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
            if (!restart && currentCon.getActive()) {
                refreshPrevCon();
            }
        } else {
            processChatHeader(0);
            getOpener(true);
        }
    }

    private void setOpenerType(ConversationResponse currentCon) {
        // Needs at least two messages. When the second message's agentID starts with
        // "virtualAssistant", the first message is marked as virtualAssistant and its text is
        // wrapped in a div.
        if (currentCon.getMessages().size() > 1) {
            Object openerMsgAgentId = ((GetMessageResponse) currentCon.getMessages().get(1)).getProperty("agentID");
            if (openerMsgAgentId != null && ((String) openerMsgAgentId).startsWith("virtualAssistant")) {
                GetMessageResponse res = (GetMessageResponse) currentCon.getMessages().get(0);
                res.addAdditionalProperty("agentID", "virtualAssistant");
                res.addAdditionalProperty("messageText", "<div>" + res.getMessageText() + "</div>");
            }
        }
    }

    private void refreshPrevCon() {

        if (refConvHandler == null) {
            refConvHandler = new Handler();
        } else {
            // Pending callbacks are dropped so that only one refresh chain runs at a time.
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
                            // A NONE-mode request is read from index 0 here, unlike the initial
                            // load, which takes the last element.
                            ConversationResponse currentCon = asyncResponse.get(0);
                            if (currentCon.getActive()) {
                                // Dispatch the messages that arrived since the last known count
                                if (currentCon.getMessages().size() > lastConMsgCount) {
                                    int size = currentCon.getMessages().size();
                                    int startIndex = lastConMsgCount;
                                    // Messages from the baseline index onward are dispatched. For
                                    // example, a baseline of 3 and a current size of 5 dispatch
                                    // indexes 3 and 4. The baseline is not updated in this method.
                                    for (int i = lastConMsgCount; i < currentCon.getMessages().size(); i++) {
                                        if (getMessageListener != null)
                                            getMessageListener.onResponse((GetMessageResponse) currentCon.getMessages().get(i));
                                    }
                                }
                                // Reschedules itself every 5000 ms while the conversation stays
                                // active. The chain stops once it is resolved or a response is
                                // empty.
                                refreshPrevCon();
                            } else {
                                agentResolved();
                                if (nuanMessaging.getMessagingInstance() != null) {
                                    nuanMessaging.getMessagingInstance().setOpenerMsg(openerText);
                                }

                                // In async chat, the opener set above is cleared again unless
                                // displayOpenerTextInAsync is true.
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

    private void setAsyncOpenerStatus(ConversationResponse currentCon) {
        // The current and last active flags both take the same value here.
        isConActive = isLastConActive = currentCon.getActive();
        if (nuanMessaging.getMessagingInstance() != null) {
            // An opener is requested only for a resolved conversation with
            // displayOpenerTextInAsync on; otherwise the opener is cleared. Nothing happens
            // without a messaging instance.
            if (!currentCon.getActive() && getResources().getBoolean(R.bool.displayOpenerTextInAsync)) {
                getOpener(false);
            } else {
                nuanMessaging.getMessagingInstance().setOpenerMsg(null);
            }
        }
    }

    private void processConversation(ArrayList<ConversationResponse> asyncResponse) {
        conversations = asyncResponse;
        // The newest conversation is taken from the end of the list, and its final message is
        // tagged "lastItem".
        currentConversationIndex = conversations.size() - 1;
        currentConversation = conversations.get(currentConversationIndex);
        // An empty or null current conversation only requests an opener; no messages are loaded.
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

    private void loadConversationFromDown() {
        showSpinner("Populating messages...");
        int loadedMsg = loadConversation();
        // A count of -1 means nothing was loaded, so there is no insert notification and no
        // scroll.
        if (transcriptFragment != null && loadedMsg != -1) {
            transcriptFragment.notifyNewItemAdded(0, loadedMsg);
            transcriptFragment.scroll(scrollListener);

        }
    }

    private void setBackgroundColor() {
        View rootView = getView();
        rootView.setBackgroundResource(R.color.messagingFragmentBackground);
    }

    private void showSpinner() {
        String previousMessageDownloadText = getStringResource("previousMessageDownloadText", R.string.previousMessageDownloadText);
        showSpinner(previousMessageDownloadText);
    }

    private void showSpinner(String message) {
        boolean cancelLoaderOnRestore = getResources().getBoolean(R.bool.cancelLoaderOnRestore);
        showSpinner(message, cancelLoaderOnRestore);
    }

    /**
     * The dialog is created on the first call, and later calls reuse it, so its message stays the
     * first one given. Cancelling is only ever turned off here, never turned back on for a reused
     * dialog.
     */
    private void showSpinner(String message, boolean cancelOutSideTouch) {
        // Nothing is shown unless showSpinnerInRestore is true.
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

    private void hideShowMinimize() {
        // Returns early while the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }

        if (this.actionListener != null) {
            this.actionListener.refreshMenu();
        }
    }

}
