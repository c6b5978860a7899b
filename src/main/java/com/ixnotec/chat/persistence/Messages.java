/*
 * Wraps an ordered, mutable list of Message objects that can be passed as a single Parcelable. It
 * turns the list into plain text as one "TYPE:text" line per message, either all messages or
 * without system messages for sharing. It also decides from counts of agent and customer bubbles
 * whether the chat qualifies for a post-chat step. Index-based accessors pass through to the list,
 * so they throw the list's usual exceptions for out-of-range indexes.
 */
package com.ixnotec.chat.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnotec.chatui.bubble.BubbleType;

import java.util.ArrayList;
import java.util.List;

public class Messages implements Parcelable
{
    private static final String CHAT_SPLITTER = ":";

    public static final Creator<Messages> CREATOR = new Creator<Messages>()
    {
        @Override
        public Messages createFromParcel(final Parcel source)
        {
            return new Messages(source);
        }

        @Override
        public Messages[] newArray(final int size)
        {
            return new Messages[size];
        }
    };
    /**
     * The reference never changes, but getMessages hands out this live list, so callers can change
     * its contents.
     */
    private final List<Message> messages;

    public Messages()
    {
        messages = new ArrayList<Message>();
    }

    public void addMessage(final Message message)
    {
        messages.add(message);
    }

    public List<Message> getMessages()
    {
        return messages;
    }

    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        for (final Message message : messages)
        {
            generateChat(builder, message);
        }

        // trim drops the final line separator, and also any leading whitespace of the first
        // message text or trailing whitespace of the last.
        return builder.toString().trim();
    }

    private void generateChat(final StringBuilder builder, final Message message)
    {
        builder.append(message.getType());
        builder.append(CHAT_SPLITTER);
        builder.append(message.getMessageText());
        builder.append(System.getProperty("line.separator"));
    }

    /*
     * Builds the shareable chat text. SYSTEM messages are left out.
     */
    public String sharableFormat()
    {
        final StringBuilder builder = new StringBuilder();
        for (final Message message : messages)
        {
            if (message.getType() == BubbleType.SYSTEM_MESSAGE)
            {
                continue;
            }
            generateChat(builder, message);
        }

        return builder.toString().trim();
    }

    /**
     * Counts only the plain agent, URL and virtual-agent types and plain CUSTOMER_MESSAGE, so
     * header variants are not counted. Example: with agentCount 2, customerCount 1 and bubbles
     * agent, customer, agent, it returns true at the third message. An empty list always returns
     * false, even when both thresholds are 0.
     */
    public boolean isPostChatEligible(final int agentCount, final int customerCount)
    {
        int currentAgentCount = 0;
        int currentCustomerCount = 0;
        for (final Message message : messages)
        {
            if (message.getType() == BubbleType.AGENT_MESSAGE
                    || message.getType() == BubbleType.AGENT_URL_MESSAGE
                    || message.getType() == BubbleType.VIRTUAL_AGENT_MESSAGE
                    )
            {
                currentAgentCount ++;
            }
            else if (message.getType() == BubbleType.CUSTOMER_MESSAGE)
            {
                currentCustomerCount ++;
            }
            // Checked after each message, so the method returns as soon as both thresholds are
            // reached.
            if (currentAgentCount >= agentCount && currentCustomerCount >= customerCount)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs with writeTypedList below; each element is rebuilt through Message.CREATOR.
     */
    protected Messages(final Parcel in)
    {
        messages = in.createTypedArrayList(Message.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeTypedList(messages);
    }

    public int size()
    {
        return messages.size();
    }

    public Message get(final int index)
    {
        return messages.get(index);
    }

    public void set(final int index, final Message message)
    {
        messages.set(index, message);

    }

    public void add(final int i, final Message message)
    {
        messages.add(i, message);
    }

    public boolean hasMessage()
    {
        return size() > 0;
    }

    /**
     * Removes by position; despite the parameter name, it is an index.
     */
    public void delete(final int size)
    {
        messages.remove(size);
    }

    /**
     * Message does not override equals, so this removes the first element that is this exact
     * object, if there is one.
     */
    public void remove(final Message mMessage)
    {
        messages.remove(mMessage);
    }

}
