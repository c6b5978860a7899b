/*
 * Binds the messages of a Messages list to RecyclerView rows, each built either as a speech chat
 * line or as a bubble chat line. A boolean resource, read when each holder is created, picks the
 * layout. The ViewHolder constructor then looks up the matching line and gives it the shared link
 * movement method. Binding sets the automaton flag, shows a web view for automated chart messages,
 * and sets the text; for bubble lines, the arrow direction follows the message type.
 */
package com.ixnotec.chat.components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnotec.chat.NinaLinkMovementMethod;
import com.ixnotec.chat.R;
import com.ixnotec.chat.persistence.Message;
import com.ixnotec.chat.persistence.Messages;
import com.ixnotec.chatui.BubbleChatLine;
import com.ixnotec.chatui.SpeechChatLine;
import com.ixnotec.chatui.bubble.ArrowDirection;
import com.ixnotec.chatui.bubble.BubbleType;

public class TranscriptMessageRecyclerViewAdapter extends RecyclerView.Adapter<TranscriptMessageRecyclerViewAdapter.ViewHolder> {

    private final Messages messages;
    /**
     * Set in onCreateViewHolder right before the ViewHolder constructor reads it; onBindViewHolder
     * also relies on it, so it must hold the same value for all holders.
     */
    boolean useSpeachChatLine;
    /**
     * One shared instance is given to every row, so setNinaLinkClickListener changes the link
     * handling of all rows at once.
     */
    private NinaLinkMovementMethod ninaLinkMovementMethod;


    public TranscriptMessageRecyclerViewAdapter(Messages items) {
        messages = items;
        ninaLinkMovementMethod = NinaLinkMovementMethod.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Re-read on every holder creation from the boolean resource useSpeechChatLine; the layout
        // below and the ViewHolder lookups both depend on it.
        useSpeachChatLine = parent.getContext().getResources().getBoolean(R.bool.useSpeechChatLine);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(useSpeachChatLine ? R.layout.fragment_speach : R.layout.fragment_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.mItem = message;

        // The same flag goes to whichever chat line this holder built; only one of speachChatLine
        // and bubbleChatLine is non-null.
        Boolean isAuto = message.getAuto();
        if (useSpeachChatLine) {
            holder.speachChatLine.isAutomatonMessage(isAuto);
        } else {
            holder.bubbleChatLine.isAutomatonMessage(isAuto);
        }

        // Types are compared by getValue here, and a web view is shown only when the message is
        // automated and its type is a chart message.
        if(isAuto && message.getType().getValue() == BubbleType.AGENT_CHART_MESSAGE.getValue()){
            if (useSpeachChatLine) {
                holder.speachChatLine.showWebView(message.getUrl(), message.getHeight());
            } else {
                holder.bubbleChatLine.showWebView(message.getUrl(), message.getHeight());
            }
         }

        if (useSpeachChatLine) {
            holder.speachChatLine.setSpeachTypeText(message.getType(), message.getMessageText());
        } else {
            // Agent-side types get the sender name and a left arrow, customer types get a right
            // arrow, and typing and system lines get neither a name nor an arrow. For any other
            // type no text call is made.
            if (message.getType() == BubbleType.AGENT_MESSAGE
                    || message.getType() == BubbleType.AGENT_URL_MESSAGE
                    || message.getType() == BubbleType.VIRTUAL_AGENT_MESSAGE
                    || message.getType() == BubbleType.AGENT_CHART_MESSAGE
                    || message.getType() == BubbleType.AGENT_MESSAGE_WITH_HEADER
                    || message.getType() == BubbleType.VIRTUAL_AGENT_MESSAGE_HEADER) {
                holder.bubbleChatLine.setBubbleTypeTextDirection(message.getType(), message.getMessageText(),
                        message.getName(), ArrowDirection.LEFT);

            } else if (message.getType() == BubbleType.CUSTOMER_MESSAGE
                    || message.getType() == BubbleType.CUSTOMER_MESSAGE_WITH_HEADER) {
                holder.bubbleChatLine.setBubbleTypeTextDirection(message.getType(), message.getMessageText(),
                        message.getName(), ArrowDirection.RIGHT);

            } else if (message.getType() == BubbleType.TYPING_MESSAGE || message.getType() == BubbleType.SYSTEM_MESSAGE) {
                holder.bubbleChatLine.setBubbleTypeTextDirection(message.getType(), message.getMessageText(), null,
                        ArrowDirection.NONE);
            }
        }

    }

    private void setLayoutMargin(View v, int left, int top, int right, int bottom) {
        // Replaces the view's layout params with new LinearLayout params of full width and wrapped
        // height, then applies the four margins in pixels.
        ViewGroup.MarginLayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, right, bottom);
        v.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setNinaLinkClickListener(NinaLinkMovementMethod.OnLinkClickListener listener) {
        ninaLinkMovementMethod.setOnLinkClickListener(listener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public BubbleChatLine bubbleChatLine;
        public SpeechChatLine speachChatLine;
        public Message mItem;

        /**
         * Sets none of the fields, so mView and both chat lines stay null for holders made this
         * way.
         */
        public ViewHolder(View view, boolean b) {
            super(view);
        }

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Reads the adapter's useSpeachChatLine, so the holder must be built after
            // onCreateViewHolder has set it; the other line field stays null.
            if (useSpeachChatLine) {
                speachChatLine = (SpeechChatLine) mView.findViewById(R.id.message_list_item);
                speachChatLine.setLinkMovementMethod(ninaLinkMovementMethod);
            } else {
                bubbleChatLine = (BubbleChatLine) mView.findViewById(R.id.message_list_item);
                bubbleChatLine.setLinkMovementMethod(ninaLinkMovementMethod);
            }
        }

        @Override
        public String toString() {
            // Returns an empty string for every holder.
            return "";
        }
    }


}
