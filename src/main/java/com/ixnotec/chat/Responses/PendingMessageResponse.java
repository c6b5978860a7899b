/*
 * Response carrying one flag that says whether messages are pending.
 */
package com.ixnotec.chat.Responses;

public class PendingMessageResponse extends Response
{
    private  boolean pending;

    public boolean hasPendingMessages() {
        return pending;
    }

    public void setPendingMessages(boolean pending) {
        this.pending = pending;
    }

}
