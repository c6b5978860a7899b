/*
 * Binds a Messages list into chat bubbles for a RecyclerView. getItemViewType turns each message's
 * BubbleType into an integer, and onCreateViewHolder maps that integer to a layout and a holder
 * subclass. Both choices depend on resource flags that the constructor reads once: speech-style
 * lines, native virtual-agent views, URL preview side, timestamps and names. onBindViewHolder
 * sends inline widget holders to the widget renderer. For all other holders it sets the speech
 * icon, name prefix, URL preview, then native, HTML or rich-widget content, and the timestamp. The
 * casts there only work when the holder was created by onCreateViewHolder for the same type under
 * the same flags.
 */
package com.ixnotec.chat.components;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talritro.HtmlNativeEngine2;
import com.ixnotec.chat.NinaLinkMovementMethod;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chat.span.HtmlTagHandler;
import com.ixnotec.chatui.AgentLinkMovementMethod;
import com.ixnotec.chatui.bubble.AgentTextView;
import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.chatui.bubble.TimeStampTextView;
import com.ixnotec.chatui.urlpreview.ImageDownloadListener;
import com.ixnotec.chatui.urlpreview.UrlMetaDataDownloader;
import com.ixnotec.guide.GuideManager;
import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.util.JsonUtil;
import com.ixnotec.util.Util;

import java.util.Locale;

/**
 * The holder subclasses are inner classes, so each one keeps a reference to this adapter instance.
 */
public class TranscriptMessageRecyclerViewAdapter2 extends RecyclerView.Adapter<TranscriptMessageRecyclerViewAdapter2.ViewHolder> {
    @NonNull
    private final Messages messages;
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private ImageDownloadListener imageDownloadListener;
    /**
     * Set on every non-inline bind. It reflects whether the most recently bound position was the
     * last one, not whether that row is currently on screen.
     */
    private boolean onLastItem          = false;
    /**
     * Kept here, and also forwarded to ninaLinkMovementMethod by setNinaLinkClickListener.
     */
    private NinaLinkMovementMethod.OnLinkClickListener                 onLinkClickListener;
    private FragmentActivity context;
    /**
     * This initializer and the ones below are overwritten in the constructor by resource booleans,
     * so they matter only as defaults before construction finishes.
     */
    boolean showName        = true;
    boolean isSpeach        = false;
    boolean ninaNative        = false;
    boolean showImageOut = false;
    boolean showTS = true;
    boolean showNameInTS = false;
    /**
     * Format string that Message.formattedTimeStamp uses to render the header labels of
     * *_WITH_HEADER and VIRTUAL_AGENT_MESSAGE_HEADER bubbles.
     */
    private String header_fromat;

    /**
     * Obtained through getInstance(). Non-native virtual-agent text uses this one, and the native
     * engine receives its getNativeListenerInstance().
     */
    private NinaLinkMovementMethod ninaLinkMovementMethod;
    /**
     * Movement method attached to agent and customer HTML text by getAgentMethod.
     */
    private AgentLinkMovementMethod agentLinkMovementMethod;
    /**
     * context must be non-null because every resource flag is read from it here. Changing a flag
     * resource later has no effect on an adapter that already exists.
     */
    public TranscriptMessageRecyclerViewAdapter2(@NonNull Messages messages, FragmentActivity context, @Nullable final ImageDownloadListener imageDownloadListener) {
        this.messages = messages;
        this.context = context;
        this.imageDownloadListener = imageDownloadListener;
        this.showName = getRBool(R.bool.displayNameInBubbles);
        this.isSpeach = getRBool(R.bool.useSpeechChatLine);
        this.ninaNative = getRBool(R.bool.ninaNativeView);
        this.showImageOut = getRBool(R.bool.showFirstVAImageOut);
        this.showTS = getRBool(R.bool.showTimeStamp);
        this.showNameInTS = getRBool(R.bool.showNameInTS);
        header_fromat = this.context.getResources().getString(R.string.conversation_header_timestamp_format);
        ninaLinkMovementMethod = NinaLinkMovementMethod.getInstance();
        agentLinkMovementMethod = AgentLinkMovementMethod.getInstance();
    }

    /**
     * Reads a boolean resource through the activity context.
     */
    private boolean getRBool(int id_value){
        return context.getResources().getBoolean(id_value);
    }

     /**
      * Returns the flag left by the last non-inline bind. Inline widget binds return before they
      * update it.
      */
     public boolean isLastItemVisible() {
        return onLastItem;
    }

    /**
     * viewType is the BubbleType value from getItemViewType. An unlisted type leaves view null,
     * and the base RecyclerView.ViewHolder constructor rejects a null itemView.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view = null;
        switch (viewType) {
            // With ninaNative on, virtual-agent bubbles get the native holder. When it is off,
            // there is no break, so control falls into the agent case.
            case 7:
            {
                if(ninaNative){
                    view = LayoutInflater.from(parent.getContext()).inflate(isSpeach ? R.layout.item_bubble_virtual_agent_speech : R.layout.item_bubble_virtual_agent, parent, false);
                    return isSpeach ? new NinaSpeechViewHolder(view) : new NinaViewHolder(view);
                }
            }
            // without the native view, virtual agent bubbles use the agent layout
            case 1: {
                // In non-speech mode this breaks to the generic ViewHolder at the end. In speech
                // mode it returns a holder that also finds the speech icon.
                view = LayoutInflater.from(parent.getContext()).inflate(isSpeach ? R.layout.item_bubble_agent_speech : R.layout.item_bubble_agent, parent, false);
                if (isSpeach)
                    return new AgentSpeechViewHolder(view);
                break;
            }
            // Cases 11–15 inflate the non-speech inline containers and 16–20 inflate their speech
            // counterparts. They are chosen by viewType rather than by isSpeach, and all of them
            // share NinaInlineDynamicViewHolder.
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_inline_container, parent, false);
                return new NinaInlineDynamicViewHolder(view);

            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inline_container, parent, false);
                return new NinaInlineDynamicViewHolder(view);

            case 14: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_inline_container, parent, false);
                return new NinaInlineDynamicViewHolder(view);
            }

            case 15: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_inline_container, parent, false);
                return new NinaInlineDynamicViewHolder(view);
            }

            case 11: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_inline_container, parent, false);
                return new NinaInlineDynamicViewHolder(view);
            }

            case 17:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_inline_container_speech, parent, false);
                return new NinaInlineDynamicViewHolder(view);

            case 18:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inline_container_speech, parent, false);
                return new NinaInlineDynamicViewHolder(view);

            case 19: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_inline_container_speech, parent, false);
                return new NinaInlineDynamicViewHolder(view);
            }

            case 20: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_inline_container_speech, parent, false);
                return new NinaInlineDynamicViewHolder(view);
            }

            case 16: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_inline_container_speech, parent, false);
                return new NinaInlineDynamicViewHolder(view);
            }
            // Customer bubbles follow the same pattern as agent ones: a speech holder in speech
            // mode, otherwise a break to the generic holder.
            case 2:
            {
                view = LayoutInflater.from(parent.getContext()).inflate(isSpeach ? R.layout.item_bubble_customer_speech : R.layout.item_bubble_customer, parent, false);
                if(isSpeach)
                    return new CustomerSpeechViewHolder(view);
                break;
            }

            // Typing and system bubbles only need the lookups done by the generic holder.
            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bubble_typing_msg, parent, false);
                break;
            }
            case 4: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bubble_system_msg, parent, false);
                break;
            }
            case 5:
                // The layout comes from getUrlLookupView. In speech mode the holder is
                // UrlSpeechViewHolder, a subclass of UrlViewHolder, so the URL cast in
                // onBindViewHolder holds in both modes.
                view = LayoutInflater.from(parent.getContext()).inflate(getUrlLookupView(context), parent, false);
                return isSpeach ? new UrlSpeechViewHolder(view) : new UrlViewHolder(view);
            case 8:
            {
                // Native header bubbles return here. Without ninaNative, control falls through to
                // the agent header case below.
                if(ninaNative){
                    view = LayoutInflater.from(parent.getContext()).inflate(isSpeach ? R.layout.item_bubble_virtual_agent_header_speech : R.layout.item_bubble_virtual_agent_speech, parent, false);
                    return isSpeach ? new NinaSpeechHeaderViewHolder(view) : new NinaHeaderHolder(view);
                }
            }
            case 9:
            {
                // Both holders here are HeaderViewHolder or a subclass of it, which the lblHeader
                // casts in onBindViewHolder rely on.
                view = LayoutInflater.from(parent.getContext()).inflate(isSpeach ? R.layout.item_bubble_agent_with_header_speech : R.layout.item_bubble_agent_with_header, parent, false);
                return isSpeach ? new AgentSpeechHeaderViewHolder(view) : new HeaderViewHolder(view);
            }

            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(isSpeach ? R.layout.item_bubble_customer_with_header_speech : R.layout.item_bubble_customer_with_header, parent, false);
                return isSpeach ? new CustomerSpeechHeaderViewHolder(view) : new HeaderViewHolder(view);
            case 21: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_header, parent, false);
                return new ChatHeaderViewHolder(view);
            }
            // Both transfer notices share one holder type and differ only in layout: 22 is the
            // start notice and 23 the connected notice.
            case 22:
            case 23:
            {
                view = LayoutInflater.from(parent.getContext()).inflate(viewType == 22 ? R.layout.transfer_start_message : R.layout.transfer_connected_message, parent, false);
                return  new AgentTransferSystemMessageViewHolder(view);
            }
        }

        // Only reached after a break, so the holder has just the base message, timestamp and
        // container lookups.
        return new ViewHolder(view);
    }

    /**
     * Picks one of four URL layouts: the useRightUrlLookupLayout resource chooses right or left,
     * and isSpeach chooses the speech variant.
     */
    private int getUrlLookupView(Context context) {
        if (context.getResources().getBoolean(R.bool.useRightUrlLookupLayout)){
            return isSpeach ? R.layout.item_bubble_agent_speech_url_right : R.layout.item_bubble_agent_url_right;
        } else {
            return isSpeach ? R.layout.item_bubble_agent_speech_url_left : R.layout.item_bubble_agent_url_left;
        }

    }

    /**
     * Order matters. The speech icon comes first, then the name prefix is built into messageText,
     * then content is chosen by holder and message kind, and the timestamp comes last.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Message message = messages.getMessages().get(position);
        // Inline widget holders have their own path, and the return skips the text, timestamp and
        // last-item logic below.
        if(holder instanceof NinaInlineDynamicViewHolder){
            setInlineDynamicMessage(holder, message);
            return;
        } else {

            // handleSpeechView casts by message type, so it needs the speech holder that
            // onCreateViewHolder made for that type.
            if(isSpeach){
                handleSpeechView(holder, message);
            }
            String messageText = message.getMessageText();
            // For example, name "Ann" and text "Hi" become "<b>Ann: </b> Hi" before any HTML
            // parsing.
            if (shouldShowName(message)) {
                messageText = appendNameInBold(message.getName(), messageText).toString();
            }
            // Decided by the holder's view type. The preview download starts before the text is
            // set, and both use the same holder.
            if (isAgentUrlMessage(holder)) {
                onUrlLookUp((UrlViewHolder) holder, message);
                setHtmlText(holder, messageText);
            }
            else if (isNinaMessage(message)) {
                // With ninaNative the content goes into NinaViewHolder containers. A header
                // message's holder is NinaHeaderHolder or its speech subclass, so this cast holds.
                if(ninaNative){
                    if(message.getType() ==  BubbleType.VIRTUAL_AGENT_MESSAGE_HEADER){
                        ((NinaHeaderHolder)holder).lblHeader.setText(message.formattedTimeStamp(header_fromat));

                    }
                    // Widget data takes precedence over the text. When widget data is present,
                    // messageText (including any name prefix) is not shown here;
                    // setRichWidgetForVirtualAgent reads the raw text instead.
                    if (message.getWidgetData() != null) {
                        setRichWidgetForVirtualAgent((NinaViewHolder)holder, message);
                    } else {
                        setNinaText((NinaViewHolder)holder, messageText, message);
                    }

                }else{
                    // Without ninaNative, header virtual-agent messages were created through the
                    // agent header case, so their holder is a HeaderViewHolder.
                    if(message.getType() ==  BubbleType.VIRTUAL_AGENT_MESSAGE_HEADER){
                        ((HeaderViewHolder)holder).lblHeader.setText(message.formattedTimeStamp(header_fromat));

                    }

                    // getNinaLinkMethod sets the link movement method and returns null only when
                    // lblMessage is missing. In that case setNinaText does nothing, so the null
                    // handler is never used.
                    setNinaText(holder, messageText, getNinaLinkMethod(holder, messageText));
                }
            } else {
                // Header agent and customer bubbles show a formatted header timestamp above the
                // bubble, separate from the per-bubble timestamp set later.
                if(message.getType() ==  BubbleType.AGENT_MESSAGE_WITH_HEADER ||
                        message.getType() == BubbleType.CUSTOMER_MESSAGE_WITH_HEADER){
                    ((HeaderViewHolder)holder).lblHeader.setText(message.formattedTimeStamp(header_fromat));
                }
                // Any widget type other than the two agent types, such as a customer type, goes to
                // setRichDataForCustomer.
                if (message.getWidgetData() != null) {
                    if(message.getType() ==  BubbleType.AGENT_MESSAGE_WITH_HEADER || message.getType() ==  BubbleType.AGENT_MESSAGE)
                        setRichDataForAgent(holder, message);
                     else
                        setRichDataForCustomer(holder, message);
                } else if (messageText != null) {
                    // The compound drawable is set after the text. setLeftImage also clears the
                    // drawable, so a recycled holder does not keep an icon from an earlier
                    // message.
                    setHtmlText(holder, messageText);
                    setLeftImage(holder,message);
                }
            }
            // Runs for every non-inline holder, including URL, virtual-agent and widget bubbles.
            setTimeStamp(holder, message);


        }
        // Reset first, so a bind at any other position clears a flag set earlier. For example,
        // with 5 items, binding position 4 sets it and binding position 2 clears it.
        onLastItem = false;
        if (isListLastItem(position)) {
            onLastItem = true;
        }


    }

    /**
     * getImage() of -1 means no drawable. The drawable goes on the end side for right-to-left
     * locales, so it stays next to the start of the text.
     */
    private void setLeftImage(ViewHolder holder, Message message) {
        if(message.getImage() != -1 && holder.lblMessage != null){
            boolean isRightToLeft = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
            if(isRightToLeft)
                holder.lblMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0,message.getImage(), 0);
            else
                holder.lblMessage.setCompoundDrawablesWithIntrinsicBounds(message.getImage(), 0, 0, 0);
        } else if (holder.lblMessage != null) {
            holder.lblMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

    /**
     * Rebuilds an inline widget container. If the message has additional rich text, a recycled
     * container whose first child is an AgentTextView keeps that view and gets new text, and its
     * last child is removed before the widget is rendered again. Otherwise a new text view is
     * appended. Without rich text the container is emptied, and then the widget and timestamp are
     * applied.
     */
    public void setInlineDynamicMessage(ViewHolder holder, Message message) {
        NinaInlineDynamicViewHolder cHolder = (NinaInlineDynamicViewHolder)holder;
        if (message.gotAdditionalRichText()) {
            if (cHolder.container.getChildCount() > 1 && cHolder.container.getChildAt(0) instanceof AgentTextView) {
                AgentTextView agentTextView = ((AgentTextView)cHolder.container.getChildAt(0));
                agentTextView.setText(Html.fromHtml(message.getMessageText()));
                cHolder.container.removeViewAt(cHolder.container.getChildCount() - 1);
            } else {

                AgentTextView agentTextView = getAgentTextView(message.getMessageText());
                cHolder.container.addView(agentTextView);
            }
        } else {
            cHolder.container.removeAllViews();
        }

        setDynamicWidget(cHolder.container, message);
        setTimeStamp(holder, message);
    }


    /**
     * The first message of a run of the same type shows the speech icon. Later messages in the run
     * use INVISIBLE rather than GONE, so the bubble keeps its alignment. Customer icons already
     * GONE are left GONE, and types not listed here are left unchanged.
     */
    void handleSpeechView(ViewHolder holder, Message message){
        if(!message.hasSamePreviousMessageType()){
            switch (message.getType()) {
                case CUSTOMER_MESSAGE:
                {
                    // Each cast below depends on onCreateViewHolder having built the speech holder
                    // for this type. A non-speech holder would fail the cast.
                    CustomerSpeechViewHolder cHolder = ((CustomerSpeechViewHolder)holder);
                    if(cHolder.imgSpeech.getVisibility() != View.GONE)
                        cHolder.imgSpeech.setVisibility(View.VISIBLE);
                    return;
                }
                case VIRTUAL_AGENT_MESSAGE:
                {
                    if(ninaNative)
                        ((NinaSpeechViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    else
                        ((AgentSpeechViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    return;
                }
                case AGENT_URL_MESSAGE:
                    ((UrlSpeechViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    return;
                case AGENT_MESSAGE:
                {
                    ((AgentSpeechViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    return;
                }
                case VIRTUAL_AGENT_MESSAGE_HEADER:
                {
                    if(ninaNative)
                        ((NinaSpeechHeaderViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    else
                        ((AgentSpeechHeaderViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    return;
                }
                case AGENT_MESSAGE_WITH_HEADER:
                {
                    ((AgentSpeechHeaderViewHolder)holder).imgSpeech.setVisibility(View.VISIBLE);
                    return;
                }
                case CUSTOMER_MESSAGE_WITH_HEADER:
                {
                    CustomerSpeechHeaderViewHolder cHolder = (CustomerSpeechHeaderViewHolder)holder;
                    if(cHolder.imgSpeech.getVisibility() != View.GONE)
                        cHolder.imgSpeech.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else {
            // Mirror of the switch above: the same holder casts, but the icons are hidden for
            // messages that continue a run.
            switch (message.getType()) {
                case CUSTOMER_MESSAGE:
                {
                    CustomerSpeechViewHolder cHolder = ((CustomerSpeechViewHolder)holder);
                    if(cHolder.imgSpeech.getVisibility() != View.GONE)
                        cHolder.imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                }
                case VIRTUAL_AGENT_MESSAGE:
                {
                    if(ninaNative)
                        ((NinaSpeechViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    else
                        ((AgentSpeechViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                }
                case AGENT_URL_MESSAGE:
                    ((UrlSpeechViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                case AGENT_MESSAGE:
                {
                    ((AgentSpeechViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                }
                case VIRTUAL_AGENT_MESSAGE_HEADER:
                {
                    if(ninaNative)
                        ((NinaSpeechHeaderViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    else
                        ((AgentSpeechHeaderViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                }
                case AGENT_MESSAGE_WITH_HEADER:
                {
                    ((AgentSpeechHeaderViewHolder)holder).imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                }
                case CUSTOMER_MESSAGE_WITH_HEADER:
                {
                    CustomerSpeechHeaderViewHolder cHolder = (CustomerSpeechHeaderViewHolder)holder;
                    if(cHolder.imgSpeech.getVisibility() != View.GONE)
                        cHolder.imgSpeech.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * Only acts when showTS is on. The label shows for the first message in a run that asks for a
     * timestamp, and is GONE for every other message.
     */
    void setTimeStamp(final ViewHolder holder, final Message message) {
        if(showTS){
            if (holder.lblTimeStamp != null) {
                if (message.shouldShowTimeStamp() && !message.hasSamePreviousMessageType()) {
                    holder.lblTimeStamp.setVisibility(View.VISIBLE);
                    String timeStamp  = holder.lblTimeStamp.getFormattedTimeStamp(message.getTimeStamp());
                    // For example, with name "Ann" the formatted time becomes "<b>Ann: </b> "
                    // followed by that time, and Html.fromHtml then renders the name in bold.
                    if(showNameInTS){
                        if(message.getName() != null)
                            timeStamp = appendNameInBold(message.getName(),timeStamp).toString();
                    }
                    holder.lblTimeStamp.setText(Html.fromHtml(timeStamp));
                } else {
                    holder.lblTimeStamp.setVisibility(View.GONE);
                }
            }
        }

    }



    /**
     * Stores the RecyclerView this adapter is attached to.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Builds a fresh HtmlNativeEngine2 on every bind, after the text goes through
     * JsonUtil.convertDoubleQuotesToSingle (null passes through). The bubble content is replaced
     * only when the engine returns a view.
     */
    private void setNinaText(final NinaViewHolder holder, final String message, Message msgObj) {
        String msg = message != null ? JsonUtil.convertDoubleQuotesToSingle(message) : message;
        HtmlNativeEngine2 htmlNativeEngine = new HtmlNativeEngine2(context, showImageOut);
        View view = htmlNativeEngine.getNativeView(msg, ninaLinkMovementMethod.getNativeListenerInstance());
        if(view != null){
            holder.bubbleContainer.removeAllViews();
            holder.bubbleContainer.addView(view);
        }

        // When the engine produced a separate image, it replaces the contents of the image
        // container and the container is made visible.
        if( htmlNativeEngine.getOutImage() != null){
            holder.imgCont.removeAllViews();
            holder.imgCont.addView(htmlNativeEngine.getOutImage());
            holder.imgCont.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same reuse logic as setInlineDynamicMessage, applied to the native bubble container. The
     * bubble background is also set to the agent drawable before the widget is rendered.
     */
    private void setRichWidgetForVirtualAgent(final NinaViewHolder holder, final Message message) {
        holder.bubbleContainer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_agent_chat_bubble));
        if (message.gotAdditionalRichText()) {
            if (holder.bubbleContainer.getChildCount() > 1 && holder.bubbleContainer.getChildAt(0) instanceof AgentTextView) {
                AgentTextView agentTextView = ((AgentTextView)holder.bubbleContainer.getChildAt(0));
                agentTextView.setText(Html.fromHtml(message.getMessageText()));
                holder.bubbleContainer.removeViewAt(holder.bubbleContainer.getChildCount() - 1);
            } else {

                AgentTextView agentTextView = getAgentTextView(message.getMessageText());
                holder.bubbleContainer.addView(agentTextView);

            }
        } else {
            holder.bubbleContainer.removeAllViews();
        }

        setDynamicWidget(holder.bubbleContainer, message);
    }


    /**
     * Rich text goes into lblMessage through setHtmlText. Then the container is trimmed and the
     * widget is rendered into the holder's base container.
     */
    private void setRichDataForAgent(final ViewHolder holder, final Message message) {
        if (message.gotAdditionalRichText()) {
            setHtmlText(holder, message.getMessageText());
        }

        updateAgentContainerViews(holder, message);

        setDynamicWidget(holder.container, message);
    }

    /**
     * Prepares the container for a fresh render: it is emptied without rich text, or its last
     * child is removed when there are at least two.
     */
    private void updateAgentContainerViews(ViewHolder holder, final Message message) {
        if (!message.gotAdditionalRichText()) {
            //if no rich text exists, clear the agent container
            holder.container.removeAllViews();
        } else if (holder.container.getChildCount() > 1) {
            //remove previous marker view
            holder.container.removeViewAt(holder.container.getChildCount() - 1);
        }
    }

    /**
     * Customer widgets always start from an empty container. Holders without a container get no
     * widget.
     */
    private void setRichDataForCustomer(final ViewHolder holder, final Message message) {
        if (holder.container != null) {
            holder.container.removeAllViews();
            setDynamicWidget(holder.container, message);
        }
    }


    /**
     * Precondition: message.getWidgetData() is non-null. The engine is passed to
     * GuideManager.onViewRemoved before initRendering draws it into the given container.
     */
    private void setDynamicWidget(final ViewGroup container, final Message message) {
        GuideManager guideManager = GuideManager.getInstance();
        RenderingEngine re = message.getWidgetData().getEngine();
        guideManager.onViewRemoved(re);
        re.initRendering(context, container);
    }


    /**
     * Compares against messages.size() through getItemCount.
     */
    private boolean isListLastItem(final int finalPosition) {
        return finalPosition == getItemCount() - 1;
    }

    /**
     * Tags are rewritten by overrideTags before parsing, and the same handler then handles them in
     * legacy mode. Util.removeHtmlBottomPadding is applied to the parsed result before it is set.
     */
    private void setNinaText(final ViewHolder holder, final String message, HtmlTagHandler tagHandler) {
        if (holder.lblMessage != null) {
            holder.lblMessage.setText(Util.removeHtmlBottomPadding(Html.fromHtml(tagHandler.overrideTags(message), Html.FROM_HTML_MODE_LEGACY,null, tagHandler)));
        }
    }

    /**
     * Agent and customer counterpart of the setNinaText overload above: it converts quotes,
     * attaches the agent movement method, then parses with the same tag handler flow.
     */
    private void setHtmlText(final ViewHolder holder, String message) {
        if (holder.lblMessage != null) {
            message = message != null ? JsonUtil.convertDoubleQuotesToSingle(message) : message;
            final HtmlTagHandler tagHandler = getAgentMethod(holder, message);
            holder.lblMessage.setText(Util.removeHtmlBottomPadding(Html.fromHtml(tagHandler.overrideTags(message), Html.FROM_HTML_MODE_LEGACY, null, tagHandler)));
        }
    }


    /**
     * Whether a message takes the virtual-agent path is decided by Message.getAuto(), not by its
     * bubble type.
     */
    private Boolean isNinaMessage(final Message message) {
        return message.getAuto();
    }


    /**
     * Compares the view type this holder was created with against the URL bubble value.
     */
    private boolean isAgentUrlMessage(final ViewHolder holder) {
        return holder.getItemViewType() == BubbleType.AGENT_URL_MESSAGE.getValue();
    }


    /**
     * A new downloader is created on each bind. It gets the message URL, the holder and the
     * listener given to the constructor, which may be null.
     */
    private void onUrlLookUp(UrlViewHolder holder, final Message message) {
        final UrlMetaDataDownloader urlMetaDataDownloader = new UrlMetaDataDownloader();
        urlMetaDataDownloader.download(context, message.getUrl(), holder, imageDownloadListener);
    }

    /**
     * Produces "<b>" + name + ": </b> " + message. The caller must pass HTML-ready text because
     * the result is parsed as HTML.
     */
    @NonNull
    private StringBuilder appendNameInBold(String name, final String message) {
        return new StringBuilder()
                .append("<b>")
                .append(name)
                .append(": </b> ")
                .append(message);
    }

    /**
     * Needs both the resource flag and a non-null sender name.
     */
    private boolean shouldShowName(final Message message) {
        return showName && message.getName() != null;
    }

    /**
     * Side effect: it attaches ninaLinkMovementMethod to lblMessage. The returned tag handler is
     * built from that label's paint.
     */
    @Nullable
    private HtmlTagHandler getNinaLinkMethod(ViewHolder holder, final String message) {
        if (holder.lblMessage == null) {
            return null;
        }
        holder.lblMessage.setMovementMethod(ninaLinkMovementMethod);
        return new HtmlTagHandler(holder.lblMessage.getPaint());
    }

    /**
     * Same as getNinaLinkMethod, but it attaches agentLinkMovementMethod.
     */
    @Nullable
    private HtmlTagHandler getAgentMethod(final ViewHolder holder, final String message) {
        if (holder.lblMessage == null) {
            return null;
        }
        holder.lblMessage.setMovementMethod(agentLinkMovementMethod);
        return new HtmlTagHandler(holder.lblMessage.getPaint());
    }

    /**
     * The returned BubbleType value becomes the viewType in onCreateViewHolder, so each value
     * there must have a matching case.
     */
    @Override
    public int getItemViewType(final int position) {
        return messages.getMessages().get(position).getType().getValue();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Speech customer holder that also holds the right-side speech icon, which handleSpeechView
     * shows and hides.
     */
    public class CustomerSpeechViewHolder extends ViewHolder{
        public ImageView imgSpeech;
        public CustomerSpeechViewHolder(final View view) {
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_right_speech);
        }
    }

    /**
     * Header customer holder that also has the right-side speech icon. Because it extends
     * HeaderViewHolder, the header-label cast still works in speech mode.
     */
    class CustomerSpeechHeaderViewHolder extends HeaderViewHolder{
        public ImageView imgSpeech;
        public CustomerSpeechHeaderViewHolder(final View view) {
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_right_speech);
        }
    }

    /**
     * Speech agent holder with the left-side speech icon. Non-native virtual-agent bubbles use it
     * too.
     */
    public class AgentSpeechViewHolder extends ViewHolder{
        public ImageView imgSpeech;
        public AgentSpeechViewHolder(final View view) {
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_left_speech);
        }
    }
    /**
     * Left-side speech icon on top of the header holder. It serves both agent header and
     * non-native virtual-agent header bubbles.
     */
    class AgentSpeechHeaderViewHolder extends HeaderViewHolder{
        public ImageView imgSpeech;
        public AgentSpeechHeaderViewHolder(final View view) {
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_left_speech);
        }
    }

    /**
     * URL holder for speech mode. It keeps all the URL preview views and adds the left speech
     * icon.
     */
    public class UrlSpeechViewHolder extends UrlViewHolder{
        public ImageView imgSpeech;
        public UrlSpeechViewHolder(final View view) {
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_left_speech);
        }
    }


    /**
     * Each lookup is null when the inflated layout lacks that id, which is why the bind helpers
     * check lblMessage, container and lblTimeStamp before use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public TextView lblMessage;
        @Nullable
        public ViewGroup container;
        @Nullable
        public TimeStampTextView lblTimeStamp;

        public ViewHolder(View view) {
            super(view);
            lblMessage = view.findViewById(R.id.lbl_item_bubble_msg);
            lblTimeStamp = view.findViewById(R.id.lbl_item_timestamp);
            container = view.findViewById(R.id.container_frame);
        }

        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * Its container field hides ViewHolder.container. Code that reaches this holder through a
     * ViewHolder reference sees the container_frame lookup, not this one.
     */
    public class UrlViewHolder extends ViewHolder {
        @Nullable
        public ImageView imgIcon;
        @Nullable
        public TextView lblTitle;
        @Nullable
        public TextView lblDescription;
        @Nullable
        public RelativeLayout container;

        public UrlViewHolder(final View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_url_icon_bubble);
            lblTitle = view.findViewById(R.id.lbl_url_title_bubble);
            lblDescription = view.findViewById(R.id.lbl_url_description_bubble);
            container = view.findViewById(R.id.container_url_agent_bubble);
        }

        /**
         * Expects all four views to exist in the layout. A missing id would leave a null field
         * here.
         */
        public void hideAllViews() {
            container.setVisibility(View.GONE);
            lblTitle.setVisibility(View.GONE);
            lblDescription.setVisibility(View.GONE);
            imgIcon.setVisibility(View.GONE);

        }

    }


    /**
     * Native virtual-agent holder. setNinaText and setRichWidgetForVirtualAgent rebuild
     * bubbleContainer, and imgCont receives an image that the native engine places outside the
     * bubble.
     */
    class NinaViewHolder extends ViewHolder
    {
        LinearLayout bubbleContainer;
        LinearLayout imgCont;
        public NinaViewHolder(final View view) {
            super(view);
            bubbleContainer = (LinearLayout)view.findViewById(R.id.bubble_container);
            imgCont = (LinearLayout)view.findViewById(R.id.img_container);
        }
    }

    /**
     * Adds the header label, which onBindViewHolder fills from header_fromat for
     * VIRTUAL_AGENT_MESSAGE_HEADER.
     */
    class NinaHeaderHolder extends NinaViewHolder
    {
        TextView lblHeader;
        public NinaHeaderHolder(final View view) {
            super(view);
            lblHeader = (TextView)view.findViewById(R.id.lbl_header);
        }
    }



    /**
     * Native holder with a left speech icon, toggled by handleSpeechView when both ninaNative and
     * isSpeach are on.
     */
    class NinaSpeechViewHolder extends NinaViewHolder
    {
        public ImageView imgSpeech;
        public NinaSpeechViewHolder(final View view){
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_left_speech);
        }
    }
    /**
     * Extends NinaHeaderHolder, so the header cast in onBindViewHolder also works for this speech
     * variant.
     */
    class NinaSpeechHeaderViewHolder extends NinaHeaderHolder
    {
        public ImageView imgSpeech;
        public NinaSpeechHeaderViewHolder(final View view){
            super(view);
            imgSpeech = (ImageView)view.findViewById(R.id.img_item_bubble_left_speech);
        }
    }

    /**
     * Header bubbles for agent, customer and non-native virtual-agent messages. The header
     * timestamp text is written into lblHeader.
     */
    class HeaderViewHolder extends ViewHolder {

        TextView lblHeader;
        public HeaderViewHolder(View view) {
            super(view);
            lblHeader = view.findViewById(R.id.lbl_header);
        }
    }


    /**
     * Its container field hides the base container with the inline_container LinearLayout, which
     * setInlineDynamicMessage fills.
     */
    class NinaInlineDynamicViewHolder extends ViewHolder {

        public LinearLayout container;
        public NinaInlineDynamicViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.inline_container);
        }
    }

    /**
     * Adds no views of its own, but is still a distinct holder for the transfer notices.
     */
    class AgentTransferSystemMessageViewHolder extends ViewHolder {


        public AgentTransferSystemMessageViewHolder(View view) {
            super(view);

        }
    }

    /**
     * Points lblMessage at the chat header label after the base lookup, so the text binding fills
     * that label.
     */
    class ChatHeaderViewHolder extends ViewHolder {
        public ChatHeaderViewHolder(View view) {
            super(view);
            lblMessage = view.findViewById(R.id.lbl_chat_header);
        }

    }

    /**
     * Inflated with a null root, so layout params from the layout's root element are not applied.
     * It gets the agent link movement method directly from getInstance().
     */
    private AgentTextView getAgentTextView(String message) {
        AgentTextView agentTextView = (AgentTextView)context.getLayoutInflater().inflate(R.layout.agent_textview, null);
        agentTextView.setText(Html.fromHtml(message));
        agentTextView.setMovementMethod(AgentLinkMovementMethod.getInstance());
        return agentTextView;
    }

    /**
     * Forwards the listener to ninaLinkMovementMethod. That object serves the non-native
     * virtual-agent text and provides the native engine's listener.
     */
    public void setNinaLinkClickListener(NinaLinkMovementMethod.OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
        ninaLinkMovementMethod.setOnLinkClickListener(onLinkClickListener);
    }
}
