package com.ixnotec.chat.Responses;

/**
 * Answer to a request for a new engagement: its status, such as "accepted" or "denied".
 */
public class EngageStatusResponse extends Response {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
