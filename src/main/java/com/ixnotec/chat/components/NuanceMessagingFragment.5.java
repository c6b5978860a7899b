package com.ixnotec.chat.components;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixnotec.Listener.FragmentPopedListener;
import com.ixnotec.Listener.OnErrorListener;
import com.ixnotec.Listener.OnSuccessListener;
import com.ixnotec.chat.GetMessageAPI;
import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.chat.Opener;
import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.GetMessageResponse;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.components.messages.RichMediaMessageBuilder;
import com.ixnotec.chat.persistence.ChatData;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chat.upload.FileUploadActivity;
import com.ixnotec.chat.upload.FileUploadFragment;
import com.ixnotec.chatui.CustomerTextInput;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.logger.NLog;
import com.ixnotec.richengine.GuideInfo;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.WidgetData;
import com.ixnotec.util.Util;
import java.util.HashMap;
import java.util.Map;

public class NuanceMessagingFragment extends NuanceFragment implements
        TranscriptFragment.EmailDialogListener, FragmentPopedListener, MessagingGuideFragment.LinkClickListener, TranscriptFragment.LinkClickListener, TranscriptFragment.TranscriptScrollListener, TranscriptFragment.NewMessageArrivedListener {
    public static String RICH_JSON = null;
    public static String RICH_JSON_FILE_NAME = "rich_view/test.json";


    private HashMap<String, String> dataPasses;
    private TranscriptFragment transcriptFragment;
    private WebTranscriptFragment webTranscriptFragment;
    private boolean webTranscript;
    private FormFragment formFragment;
    private FileUploadFragment fileUploadFragment;
    private boolean isAsyncChat;
    private boolean asyncPrev;
    private String openerText;
    // When set, the opener is played as a prompt instead of announced for accessibility
    private boolean po = true;
    private CustomerTextInput chatMessageInput;

    private HashMap<String, String> engageParams;
    private String brName;
    private boolean isRotated;
    private String typingMsg;
    private String stoppedTypingMsg;
    NuanMessaging nuanMessaging;
    boolean showStoppedTyping;
    private boolean isASRInputUsed = false;
    private RichMediaMessageProcessor richMediaMessageProcessor;
    Messages messages;
    private HashMap<String, String> eventDataPass;
    GetMessageAPI getMessageAPI;
    FragmentManager fgmr;
    private boolean agentLeft = false;
    boolean pushformdisplayed = false;
    boolean fileFragmentDisplayed = false;
    private boolean isRestoring = false;
    private int lastConMsgCount = 0;

    private void setOpener(Bundle savedInstanceState) {
        if (nuanMessaging.isChatInProgress()) {
            // An async chat, or an opener marked "##EmptyAnswer", puts no opener bubble in the
            // transcript.
            if (isAsyncChat || openerText.contains("##EmptyAnswer")) {
                return;
            }
            Message msg;
            if (ChatData.isIsVA()) {
                msg = new Message(BubbleType.VIRTUAL_AGENT_MESSAGE, Boolean.TRUE, "<div>" + openerText + "</div>");
            } else {
                msg = new Message(BubbleType.AGENT_MESSAGE, openerText);
            }
            // The persisted opener timestamp is reused so the rebuilt opener keeps its original
            // time.
            msg.setTimeStamp(ChatData.getPersistedData("openerts"));
            messages.addMessage(msg);
            // The prompt plays only on a fresh start, not when the fragment is rebuilt from saved
            // state, so a rotation does not replay it.
            if (savedInstanceState == null) {
                playPrompt(openerText, openerText, true);
            }
        } else {
            if (engageParams == null) {
                return;
            }
            if (engageParams.containsKey("isAsyncEngagement")) {
                // A missing key leaves isAsyncChat unchanged; any value other than "true",
                // ignoring case, makes it false.
                isAsyncChat = Boolean.valueOf(engageParams.get("isAsyncEngagement"));
            }
            if (!isAsyncChat && savedInstanceState == null) {
                getOpener(true);
            }
        }
    }

    private void getOpener(final boolean add) {
        // Guide-driven engagements supply their own opening, so no opener is fetched.
        if (engageParams != null && engageParams.get("guideID") != null)
            return;
        showSpinnerInUiThread(getString(R.string.opener_loading_message), false);
        Opener.getOpener(engageParams, new Opener.OnOpenerReadyListener() {
            @Override
            public void onOpenerReady(String opener) {
                // The fetched opener wins over the one passed in engageParams; either one is
                // persisted and written back into engageParams so later reads see the same text.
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
                // If neither source gives text, openerText keeps its previous value, which may be
                // null, and contains would then fail.
                if (add && !openerText.contains("##EmptyAnswer")) {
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
                    // The opener counts as one conversation message.
                    ++lastConMsgCount;
                    addOpener(msg);
                }
                hideSpinnerInUiThread();
            }
        });
    }

    private void displayMessage(Message message) {

        if (webTranscript) {
            webTranscriptFragment.addNewItem(message);
            return;
        }
        if (transcriptFragment != null) {
            // Restored items are appended at the end; live items go through addNewItem.
            if (isRestoring())
                transcriptFragment.addItemToEnd(message);
            else
                transcriptFragment.addNewItem(message);
        }
        NLog.d("isvaaa-" + NuanMessaging.getInstance().isVA());
    }

    public void displayTypingMessage(String s) {
        if (NuanMessaging.getInstance().isChatInProgress()) {
            displayMessage(new Message(BubbleType.TYPING_MESSAGE, s));
        }
    }

    private boolean displayDataMessage(GetMessageResponse guideResponse, Message message, Boolean isLastMessage, Boolean customerAction) {
        // The payload comes from the response's "messageData" property.
        return displayDataMessage(message, isDataMsg(guideResponse),isRestoring(), guideResponse, isLastMessage, customerAction);
    }

    /**
     * Only the last two arguments are passed on; the third and fourth are ignored and the restore
     * flag is always read from isRestoring(), with no GetMessageResponse.
     */
    private boolean displayDataMessage(Message message, String msgData, Boolean isLastMessage, boolean customerAction, Boolean isLastMessage1, Boolean customerAction1) {

        return displayDataMessage(message, msgData, isRestoring(), null, isLastMessage1, customerAction1);
    }

    /**
     * Selects how a message is rendered from the state the RichMediaMessageProcessor sets on the
     * builder, and returns false only when that state is unrecognised so the caller can fall back.
     * The last parameter decides whether items are routed through addAsyncToView during a restore
     * instead of being appended as new items.
     */
    private boolean displayDataMessage(Message message, String msgData, Boolean isRestoring, GetMessageResponse getMessageResponse, Boolean isCurrentLastMessageInRestore, Boolean isLastMessage) {

        RichMediaMessageBuilder richMediaMessageBuilder = new RichMediaMessageBuilder(message, getMessageResponse, isRestoring, isCurrentLastMessageInRestore);
        if (richMediaMessageProcessor == null)
            richMediaMessageProcessor = new RichMediaMessageProcessor(getContext());
        richMediaMessageProcessor.process(richMediaMessageBuilder, richMediaMessageListener);
        String state = richMediaMessageBuilder.getState();
        switch (state) {
            case "DISPLAY_MESSAGE_TEXT_AND_RICH_MEDIA":
                // In a restore the last message is pushed rich media first and then text, the
                // reverse of the live order, so the two presumably land in the usual order once
                // placed through addAsyncToView.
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
            // Returns straight away rather than falling through to the shared return, so a
            // rich-media-only state never shows the text message.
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
     * Renders a rich data payload through the guide rendering engine. It returns true as soon as a
     * payload exists, before the asynchronous guide config call finishes, so a true result does
     * not mean anything was displayed yet. With a null payload nothing is rendered and false is
     * returned.
     */
    private boolean displayDataMessage1(final Message textMessage, String msgData, Boolean isRestoring, final Boolean isLastMessageInChat, Boolean isCurrentLastMessageInRestore, Boolean isLastMessage) {
        if (msgData != null) {
            // Live messages always show their widget; during a restore only the last message in
            // the chat or the current last restored item does, unless the guide info asks to be
            // displayed on restore.
            final Boolean showData = !isRestoring || (isLastMessageInChat || isCurrentLastMessageInRestore);
            final RenderingEngine engine = new RenderingEngine(new NuanceTransitionHandler());
            GuideManager.getInstance().getGuideConfigs(engine, msgData, new OnSuccessListener<Response>() {
                @Override
                public void onResponse(Response response) {

                    GuideInfo info = engine.getInfo();
                    if (showData || info.getDisplayRestore()) {
                        if (info.getShowMsgText()) {
                            textMessage.hasAdditionalRichText(true);
                        }
                        String action = info.getWidgetAction();
                        // The input bar is only changed for live messages, because restored
                        // history must not lock the input or hide the keyboard. Any widget action
                        // other than "optional" disables the bottom layout until the widget is
                        // answered.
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
                        // A widget that is not shown on restore still keeps its text in the
                        // history when either show-text flag is set.
                        if (isRestoring && (info.getShowMsgText() || info.getShowMsgTextInRestore()))
                            displayMessage(textMessage);
                    }
                }
            }, new OnErrorListener() {
                @Override
                public void onErrorResponse(Response response) {
                    // On failure the input is re-enabled and the plain text is shown, so the user
                    // is never left with a disabled bottom bar and no content.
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

    private boolean isRichWidgetOfTypeInline(Message message) {
        return (message.getType() == BubbleType.CARD_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.FORM_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.OTHER_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.QUICK_WIDGET_INLINE_MESSAGE
                || message.getType() == BubbleType.RECEIPT_WIDGET_INLINE_MESSAGE
        );
    }

    /**
     * Maps the widget view type to a Message. "bubble" returns the same text message with the
     * widget attached; "inline" builds a new message that copies the text, timestamp and name;
     * "popup" adds a RichViewFragment and returns null, as does any unknown view, so callers must
     * handle null. A widget whose action ends in "remove" is flagged for removal only when it is
     * the last message, for example "submitRemove".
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

                // The widget type is taken from getType and falls back to getWidgetType. Unmatched
                // types keep the "other" bubble chosen above.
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
        // True only when the speech chat line and the avatar are both enabled and the text has no
        // extra rich text; any other combination gives false.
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

    private void addOpener(Message newItem) {
        setHeader(newItem);
        // Falls back to the message store when no transcript view exists yet, so the opener is not
        // lost before the UI is built.
        if (transcriptFragment != null) {
            transcriptFragment.addNewItem(newItem);
        } else if (webTranscriptFragment != null) {
            webTranscriptFragment.addNewItem(newItem);
        } else {
            messages.addMessage(newItem);
        }
    }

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

    private void configureDataPass() {
        dataPasses = (HashMap<String, String>) getArguments().getSerializable("dataPass");
        // A received datapass is kept as given. When restoring, an empty one is kept only if
        // isEmptyDataPassInRestoringAndInAsync returns false; otherwise a new map is used. If that
        // kept map is null, the puts below would throw.
        if (dataPasses != null && dataPasses.size() > 0) {
            NLog.d("Datapass:" + dataPasses.size());
        } else if (isRestoring && !isEmptyDataPassInRestoringAndInAsync(dataPasses, isRestoring, isAsyncChat)) {
        } else {
            dataPasses = new HashMap<>();
        }
        // Device details are always added and replace entries with the same keys.
        dataPasses.put("OS", "Android_" + Build.VERSION.RELEASE);
        dataPasses.put("Model", Util.getDeviceName());
        if (brName != null && !brName.isEmpty())
            dataPasses.put("BusinessRuleName", brName);
        if (eventDataPass != null && eventDataPass.size() > 0) {
            for (Map.Entry<String, String> entry : eventDataPass.entrySet()) {
                // Event values override datapass entries, but null or empty values are skipped so
                // they never erase an existing entry.
                if (entry.getValue() != null && !entry.getValue().isEmpty())
                    dataPasses.put(entry.getKey(), entry.getValue());
            }
        }
    }


    /**
     * Falls back from "messageTimestamp" to "timestamp" and then to "time.log"; it may return
     * null.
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


    private void processTypingMessage(GetMessageResponse tempNuanceResponse) {
        String lastMessage = (String) tempNuanceResponse.getProperty("display.text");
        // Any text containing "stopped" counts as a stopped-typing event. When stopped typing is
        // not shown, the last item is hidden, on the assumption that it is the typing bubble.
        // Configured typing texts replace the server text only when they are non-empty. A null
        // "display.text" would throw here.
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

    private boolean showForm(String messageText) {
        String pushFormUrl = Util.getPushFormUrl(messageText);
        if (pushFormUrl != null) {
            launchForm(pushFormUrl);
            return true;
        } else {
            return false;
        }
    }

    private void launchForm(String url) {
        // No form opens while the full transcript is being requested or for an earlier async chat,
        // so replayed history does not pop up old forms.
        if (!(getMessageAPI.isRequestFullTranscript() || asyncPrev)) {
            pushformdisplayed = true;
            openFormFragment(url);
        }

    }

    private void agentLeftMessage(String message, String messageText) {
        hideSpinner();
        // After a rotation the agent-left handling is skipped so it is not run a second time.
        if (!isRotated) {
            if (getActivity() != null)
                unRegisterConnectivityStateBR(getActivity().getBaseContext());
            // Prefers the specific message text and falls back to the generic message when it is
            // null or empty.
            addSystemMessage(messageText != null && !messageText.isEmpty() ? messageText : message, R.drawable.ic_action_agent_disconnect);
            agentLeft = true;
            hideShowMinimize();
            chatMessageInput.setText("");
        }
    }


    private void openFileUploadActivity() {
        startActivity(new Intent(getContext(), FileUploadActivity.class));
    }

    private void openFileUploadFragment() {
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        String tag = FileUploadFragment.TAG;
        // An existing fragment found by its tag is reused, and a transaction is committed only
        // when that fragment is not already visible, so repeat calls do not stack duplicates on
        // the back stack.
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

    private void openFormFragment(String url) {
        Util.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        String tag = FormFragment.TAG;
        formFragment = (FormFragment) fgmr.findFragmentByTag(tag);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if (formFragment == null) {
            formFragment = FormFragment.getInstance(bundle);
        } else {
            // A reused form fragment gets the new URL through replaced arguments.
            formFragment.setArguments(bundle);
        }
        if (!formFragment.isVisible()) {
            final FragmentTransaction transaction = fgmr.beginTransaction();
            transaction.replace(R.id.container_root, formFragment, tag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }


}
