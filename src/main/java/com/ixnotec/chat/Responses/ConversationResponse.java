/*
 * Response holding a conversation's message list and whether its state counts as active.
 */
package com.ixnotec.chat.Responses;

import java.util.ArrayList;

public class ConversationResponse  extends Response{

    private Boolean isActive = false;
    private ArrayList<GetMessageResponse> messages;

    public ArrayList<GetMessageResponse> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<GetMessageResponse> messages) {
        this.messages = messages;
    }

    /**
     * Messages are dropped when no list has been set, so setMessages must run first.
     */
    public void setMessage(GetMessageResponse message)
    {
        if(this.messages !=null)
            messages.add(message);
    }

    public Boolean getActive() {
        return isActive;
    }

    /**
     * Only "active" or "followup" switch the flag on. Other states leave it unchanged, never back
     * to false, and a null state throws.
     */
    public void setActive(String state) {
        if(state.equals("active") || state.equals("followup"))
            isActive = true;
    }
}
