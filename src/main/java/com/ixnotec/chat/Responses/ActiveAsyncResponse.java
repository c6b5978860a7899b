/*
 * Response carrying one flag that says whether asynchronous mode is active.
 */
package com.ixnotec.chat.Responses;

public class ActiveAsyncResponse extends  Response
{
    private boolean isAsyncActive;

    public boolean isAsyncActive() {
        return isAsyncActive;
    }

    public void setAsyncActive(boolean asyncActive) {
        isAsyncActive = asyncActive;
    }

}
