/*
 * Turns a chat message whose messageData property holds rich-media JSON into a widget. It asks
 * GuideManager to load the widget configuration into a new RenderingEngine and, on success, picks
 * a display state and a view handler. process does nothing for a message with no messageData, or
 * whose data carries a command or webRTCEvent key. The builder's state string records the outcome:
 * DISPLAY_NONE, DISPLAY_RICH_MEDIA, DISPLAY_MESSAGE_TEXT or DISPLAY_MESSAGE_TEXT_AND_RICH_MEDIA.
 * Two maps filled in the constructor drive the dispatch: the widget view (bubble, inline or popup)
 * picks a handler, and for inline widgets the widget type picks the bubble type. Restored chats
 * take separate paths, so older restored messages may show only their text or nothing at all.
 */
package com.ixnotec.chat.components;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixnotec.chat.R;
import com.ixnotec.chat.Responses.Response;
import com.ixnotec.chat.components.messages.RichMediaMessageBuilder;
import com.ixnotec.chat.components.messages.RichMediaMessageListener;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.guide.NuanceTransitionHandler;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.store.WidgetData;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class RichMediaMessageProcessor {

    /**
     * Widget type key. Every key here is lowercase because getWidgetType and getWidgetView
     * lowercase their values before lookup.
     */
    public final static String RECEIPT = "receipt";
    private final static String INLINE = "inline";
    private static final String BUBBLE = "bubble";
    private static final String POPUP = "popup";
    private static final String CARD = "card";
    private static final String FORM = "form";
    private static final String QUICK_REPLY = "quickreply";


    private final Context context;
    /**
     * Maps a lowercase widget type to a function that takes the avatar flag and returns the inline
     * bubble type. Types not listed fall back to the OTHER_WIDGET bubbles in onInlineWidgetView.
     */
    private Map<String, Function<Boolean, BubbleType>> inlineWidgetStore = new HashMap<>();
    /**
     * Maps a lowercase widget view to its handler; filled by initWidgetDataStore.
     */
    private Map<String, TriConsumer<RichMediaMessageBuilder, RenderingEngine, WidgetData>> widgetDataStore = new HashMap<>();

    public RichMediaMessageProcessor(Context context) {
        this.context = context;
        initInlineWidgetStore();
        initWidgetDataStore();
    }

    /**
     * Rich media here means messageData is present and not a command or WebRTC event. Data that is
     * not valid JSON makes both of those checks false, so it still counts as rich media.
     */
    private boolean isRichMediaMessage(RichMediaMessageBuilder richMediaMessageBuilder) {
        String messageData = getMessageDataProperty(richMediaMessageBuilder);

        if (messageData == null) {
            return false;
        } else {
            return !isWebRtcEvent(messageData) && !isCommand(messageData);
        }

    }

    /**
     * Returns true only when the key exists, because JSONObject.get throws JSONException for a
     * missing key and the catch then yields false.
     */
    private boolean isCommand(String messageData) {
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(messageData);
            if (jsonObject.get("command") != null) {
                return true;
            }
        } catch (JSONException ignored) {
        }
        return flag;
    }

    private boolean isWebRtcEvent(String messageData) {
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(messageData);
            if (jsonObject.get("webRTCEvent") != null) {
                return true;
            }
        } catch (JSONException ignored) {
        }
        return flag;
    }

    private String getMessageDataProperty(RichMediaMessageBuilder richMediaMessageBuilder) {
        // Assumes that messageData, when present, is a String; any other type fails the cast.
        return (String) richMediaMessageBuilder.getGetMessageResponse().getProperty("messageData");
    }

    private String getRichMediaData(RichMediaMessageBuilder richMediaMessageBuilder) {
        return isRichMediaMessage(richMediaMessageBuilder) ? getMessageDataProperty(richMediaMessageBuilder) : null;

    }

    /**
     * Returns nothing. Results reach the builder and the listener only through the callbacks
     * passed to GuideManager. isReloading and shouldDisplay tell the loader whether this is an
     * older restored message and whether it will be shown.
     */
    public void process(RichMediaMessageBuilder richMediaMessageBuilder, RichMediaMessageListener listener) {
        if (isRichMediaMessage(richMediaMessageBuilder)) {
            String rawData = getRichMediaData(richMediaMessageBuilder);
            // Each message gets its own engine. Every later decision reads its getInfo(), so
            // widget settings never leak between messages.
            RenderingEngine renderingEngine = new RenderingEngine(new NuanceTransitionHandler());
            GuideManager.getInstance().getGuideConfigs(renderingEngine,
                    rawData,
                    (data) -> onGuideConfigSuccess(richMediaMessageBuilder, listener, renderingEngine),
                    (error) -> onGuideConfigError(error, richMediaMessageBuilder, listener),
                    isReloading(richMediaMessageBuilder),
                    shouldDisplay(richMediaMessageBuilder));
        }
    }

    /**
     * The state is first reset to DISPLAY_NONE. It then ends as DISPLAY_RICH_MEDIA (possibly
     * upgraded later, or set back to none for a popup, which shows outside the transcript), as
     * DISPLAY_MESSAGE_TEXT, or stays at none, in which case null is returned.
     */
    private RichMediaMessageBuilder onGuideConfigSuccess(RichMediaMessageBuilder richMediaMessageBuilder, RichMediaMessageListener listener, RenderingEngine renderingEngine) {
        updateStateOfRichMediaMessage("DISPLAY_NONE", richMediaMessageBuilder);
        if (shouldDisplay(richMediaMessageBuilder, renderingEngine)) {
            buildRichMediaMessage(richMediaMessageBuilder, listener, renderingEngine);
            return richMediaMessageBuilder;
        } else if (shouldDisplayMessageTextOnChatRestore(richMediaMessageBuilder, renderingEngine)) {
            updateStateOfRichMediaMessage("DISPLAY_MESSAGE_TEXT", richMediaMessageBuilder);
            return richMediaMessageBuilder;
        }
        return null;
    }

    private void updateStateOfRichMediaMessage(String state, RichMediaMessageBuilder richMediaMessageBuilder) {
        richMediaMessageBuilder.setState(state);
    }

    private boolean shouldDisplayMessageTextOnChatRestore(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        return richMediaMessageBuilder.isChatRestore() && (renderingEngine.getInfo().getShowMsgText() || renderingEngine.getInfo().getShowMsgTextInRestore());
    }

    /**
     * The order matters. The state becomes DISPLAY_RICH_MEDIA first so the view handler can
     * override it: popup resets it to none and inline may raise it to text and rich media. The
     * lock view is adjusted before the handler gets the info. The additional-rich-text flag is set
     * before the inline handler reads it to choose an avatar bubble.
     */
    private void buildRichMediaMessage(RichMediaMessageBuilder richMediaMessageBuilder, RichMediaMessageListener listener, RenderingEngine renderingEngine) {
        updateStateOfRichMediaMessage("DISPLAY_RICH_MEDIA", richMediaMessageBuilder);
        updateHistoricLockViewProperty(richMediaMessageBuilder, renderingEngine);
        shouldInteract(richMediaMessageBuilder, listener, renderingEngine);
        updateMessageForAdditionalRichText(richMediaMessageBuilder, renderingEngine);
        processWidgetData(getWidgetData(richMediaMessageBuilder, renderingEngine), richMediaMessageBuilder, renderingEngine);
    }

    private void updateHistoricLockViewProperty(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        // For asynchronously restored messages that the customer did not trigger, the historic
        // lock setting replaces the live one.
        if (richMediaMessageBuilder.isChatRestore() && richMediaMessageBuilder.isAsync() && !richMediaMessageBuilder.isCustomerAction()) {
            renderingEngine.getInfo().setLockView(renderingEngine.getInfo().isHistoricLockView());
        }
    }

    private void updateMessageForAdditionalRichText(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        if (hasShowMessageTextAttribute(richMediaMessageBuilder, renderingEngine) || hasShowMessageTextAttributeInRestore(richMediaMessageBuilder, renderingEngine)) {
            richMediaMessageBuilder.getMessage().hasAdditionalRichText(true);
        }
    }

    private void processWidgetData(WidgetData data, RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        // The lookup key is the lowercased widget view; only bubble, inline and popup are
        // registered.
        TriConsumer<RichMediaMessageBuilder, RenderingEngine, WidgetData> consumer = widgetDataStore.get(getWidgetView(renderingEngine));
        consumer.process(richMediaMessageBuilder, renderingEngine, data);
    }

    private void onInlineWidgetView(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine, WidgetData data) {
        // A type found in inlineWidgetStore picks its own bubble, and any other type uses the
        // OTHER_WIDGET pair; the function argument is the avatar flag. For example, widget type
        // "CARD" with the flag true gives CARD_WIDGET_INLINE_MESSAGE_SPEECH. The transcript entry
        // is a new Message that copies the text, auto flag, timestamp and name from the original
        // and carries the widget data.
        richMediaMessageBuilder.setRichMediaMessage(getMessage(inlineWidgetStore.getOrDefault(getWidgetType(renderingEngine),
                messageText -> messageText ? BubbleType.OTHER_WIDGET_INLINE_MESSAGE_SPEECH : BubbleType.OTHER_WIDGET_INLINE_MESSAGE)
                .apply(showAvatarForInline(richMediaMessageBuilder)), richMediaMessageBuilder, data));
        updateWidgetRemoveProperty(richMediaMessageBuilder, renderingEngine);

        updateDisplayDefaultMessageProperty(richMediaMessageBuilder, renderingEngine);
    }

    private void updateDisplayDefaultMessageProperty(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        if (shouldDisplayDefaultMessage(richMediaMessageBuilder, renderingEngine)) {
            // The text is shown beside the widget, so the original message's timestamp is hidden.
            updateStateOfRichMediaMessage("DISPLAY_MESSAGE_TEXT_AND_RICH_MEDIA", richMediaMessageBuilder);
            richMediaMessageBuilder.getMessage().showTimeStamp(false);
        }
    }

    private boolean shouldDisplayDefaultMessage(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        // Requires one of the showMsgText settings, and the message must be from an agent or a
        // virtual agent.
        return (hasShowMessageTextAttribute(richMediaMessageBuilder, renderingEngine) || hasShowMessageTextAttributeInRestore(richMediaMessageBuilder, renderingEngine)) && isAgentOrVirtualAgentMessage(richMediaMessageBuilder);
    }

    /**
     * This and the next check depend on opposite values of isChatRestore, so at most one of them
     * can be true for a message.
     */
    private boolean hasShowMessageTextAttributeInRestore(RichMediaMessageBuilder richMediaMessageBuilder, @Nullable RenderingEngine render) {
        return richMediaMessageBuilder.isChatRestore() && render.getInfo().getShowMsgTextInRestore();
    }

    private Boolean hasShowMessageTextAttribute(@NonNull RichMediaMessageBuilder richMediaMessageBuilder, @Nullable RenderingEngine render) {
        return !richMediaMessageBuilder.isChatRestore() && render.getInfo().getShowMsgText();
    }

    private boolean isAgentOrVirtualAgentMessage(RichMediaMessageBuilder richMediaMessageBuilder) {
        return richMediaMessageBuilder.getMessage().getType() == BubbleType.AGENT_MESSAGE || richMediaMessageBuilder.getMessage().getType() == BubbleType.VIRTUAL_AGENT_MESSAGE;
    }

    private void updateWidgetRemoveProperty(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        if (shouldRemoveWidget(richMediaMessageBuilder, renderingEngine)) {
            richMediaMessageBuilder.getMessage().setWidgetRemove(true);
        }
    }

    /**
     * The raw payload and widget action go to a RichViewFragment added to
     * R.id.guide_popup_container, which requires the context to be a FragmentActivity. The state
     * goes back to none because the popup is not part of the transcript.
     */
    private void onPopupWidgetView(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine, WidgetData data) {
        Bundle bundle = new Bundle();
        bundle.putString("com.ixnotec.chat.components.RichViewFragment.GUIDE_VIEW_PAYLOAD", data.getRawData());
        bundle.putString("com.ixnotec.chat.components.RichViewFragment.WIDGET_ACTION", data.getInfo().getWidgetAction());
        RichViewFragment richViewFragment = RichViewFragment.newInstance(bundle);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.guide_popup_container, richViewFragment, "com.ixnotec.chat.components.RichViewFragment").commit();
        updateStateOfRichMediaMessage("DISPLAY_NONE", richMediaMessageBuilder);
    }

    private Message getMessage(BubbleType bubbleType, RichMediaMessageBuilder builder, WidgetData data) {
        Message message = new Message(bubbleType, builder.getMessage().getAuto(), builder.getMessage().getMessageText());
        message.setTimeStamp(builder.getMessage().getTimeStamp());
        message.setName(builder.getMessage().getName());
        message.setWidgetData(data);
        return message;
    }

    @NonNull
    private String getWidgetType(RenderingEngine renderingEngine) {
        return renderingEngine.getInfo().getWidgetType().toLowerCase();
    }

    /**
     * The avatar speech bubble needs both resource flags and no additional rich text, so a message
     * that shows its text beside the widget gets the plain variant.
     */
    private boolean showAvatarForInline(RichMediaMessageBuilder messageBuilder) {
        return context.getResources().getBoolean(R.bool.useSpeechChatLine) && context.getResources().getBoolean(R.bool.showAvatarForRichWidget) && !messageBuilder.getMessage().gotAdditionalRichText();
    }

    private void onBubbleWidgetView(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine, WidgetData data) {
        // Bubble widgets keep the original message object and attach the data to it instead of
        // building a new Message.
        renderingEngine.getInfo().setCustomerAction(richMediaMessageBuilder.isCustomerAction());
        richMediaMessageBuilder.getMessage().setWidgetData(data);
        updateWidgetRemoveProperty(richMediaMessageBuilder, renderingEngine);
        richMediaMessageBuilder.setRichMediaMessage(richMediaMessageBuilder.getMessage());
    }

    private boolean shouldRemoveWidget(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        // True only for customer-action messages whose widget action ends in "remove", ignoring
        // case, such as "Remove" or "card_remove".
        return richMediaMessageBuilder.isCustomerAction() && renderingEngine.getInfo().getWidgetAction().toLowerCase().endsWith("remove");
    }

    private String getWidgetView(RenderingEngine renderingEngine) {
        return renderingEngine.getInfo().getWidgetView().toLowerCase();
    }

    private WidgetData getWidgetData(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        WidgetData widgetData = new WidgetData();
        widgetData.setInfo(renderingEngine.getInfo());
        // Reads and checks messageData again, so the raw data matches what process passed to
        // GuideManager.
        widgetData.setRawData(getRichMediaData(richMediaMessageBuilder));
        widgetData.setEngine(renderingEngine);
        return widgetData;
    }

    /**
     * Only live messages notify the listener. The action "optional" reports
     * interactionNotRequired, and any other action reports interactionRequired; the comparison is
     * case-sensitive. Restored and customer-action messages notify nobody.
     */
    private boolean shouldInteract(RichMediaMessageBuilder richMediaMessageBuilder, RichMediaMessageListener listener, RenderingEngine renderingEngine) {
        if (isActiveChat(richMediaMessageBuilder)) {
            if (isInteractionIsRequired(renderingEngine)) {
                listener.interactionRequired();
                return true;
            } else
                listener.interactionNotRequired();
        }
        return false;
    }

    private boolean isInteractionIsRequired(RenderingEngine renderingEngine) {
        return !renderingEngine.getInfo().getWidgetAction().equals("optional");
    }

    private boolean isActiveChat(RichMediaMessageBuilder richMediaMessageBuilder) {
        return !richMediaMessageBuilder.isChatRestore() && !richMediaMessageBuilder.isCustomerAction();
    }

    private boolean shouldDisplay(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        // Shown when the message is live, the last restored one, a customer action, or when the
        // configuration asks for display on restore. It is never shown if it is an async restored
        // message that the configuration marks as historic-hidden.
        return (shouldDisplay(richMediaMessageBuilder) || renderingEngine.getInfo().getDisplayRestore()) && !isHistoricHidden(richMediaMessageBuilder, renderingEngine);
    }

    private boolean isHistoricHidden(RichMediaMessageBuilder richMediaMessageBuilder, RenderingEngine renderingEngine) {
        return richMediaMessageBuilder.isChatRestore() && richMediaMessageBuilder.isAsync() && renderingEngine.getInfo().isHistoricHidden();
    }

    private void onGuideConfigError(Response error, RichMediaMessageBuilder richMediaMessageBuilder, RichMediaMessageListener listener) {
        // When the configuration fails to load, the message falls back to its text and the error
        // goes to the listener.
        richMediaMessageBuilder.setState("DISPLAY_MESSAGE_TEXT");
        listener.onError(error);
    }

    private boolean shouldDisplay(RichMediaMessageBuilder richMediaMessageBuilder) {
        return !richMediaMessageBuilder.isChatRestore() || isLastMessage(richMediaMessageBuilder) || richMediaMessageBuilder.isCustomerAction();
    }

    private boolean isReloading(RichMediaMessageBuilder richMediaMessageBuilder) {
        return !isLastMessage(richMediaMessageBuilder) && richMediaMessageBuilder.isChatRestore();
    }

    private boolean isLastMessage(RichMediaMessageBuilder richMediaMessageBuilder) {
        // lastItem must be present and a Boolean true; a missing response or property means not
        // the last message.
        return richMediaMessageBuilder.getGetMessageResponse() != null && (richMediaMessageBuilder.getGetMessageResponse().getProperty("lastItem") != null) && (Boolean) (richMediaMessageBuilder.getGetMessageResponse().getProperty("lastItem"));
    }


    /**
     * Each function returns the speech-bubble variant when the avatar flag is true.
     */
    private void initInlineWidgetStore() {
        inlineWidgetStore.put(QUICK_REPLY, (isAutoMessageText) -> isAutoMessageText ?
                BubbleType.QUICK_WIDGET_INLINE_MESSAGE_SPEECH :
                BubbleType.QUICK_WIDGET_INLINE_MESSAGE);
        inlineWidgetStore.put(CARD, (isAutoMessageText) -> isAutoMessageText ?
                BubbleType.CARD_WIDGET_INLINE_MESSAGE_SPEECH :
                BubbleType.CARD_WIDGET_INLINE_MESSAGE);
        inlineWidgetStore.put(FORM, (isAutoMessageText) -> isAutoMessageText ?
                BubbleType.FORM_WIDGET_INLINE_MESSAGE_SPEECH :
                BubbleType.FORM_WIDGET_INLINE_MESSAGE);
        inlineWidgetStore.put(RECEIPT, (isAutoMessageText) -> isAutoMessageText ?
                BubbleType.RECEIPT_WIDGET_INLINE_MESSAGE_SPEECH :
                BubbleType.RECEIPT_WIDGET_INLINE_MESSAGE);
    }

    private void initWidgetDataStore() {
        widgetDataStore.put(BUBBLE, this::onBubbleWidgetView);
        widgetDataStore.put(INLINE, this::onInlineWidgetView);
        widgetDataStore.put(POPUP, this::onPopupWidgetView);
    }

    /**
     * Three-argument counterpart of BiConsumer; the view handler method references fit it.
     */
    @FunctionalInterface
    interface TriConsumer<A, B, C> {
        void process(A a, B b, C c);
    }
}
