package com.ixnotec.chat.Responses;

/**
 * Availability of the agents: "online", "busy" or "offline", and whether it is within the hours
 * of operation.
 */
public class AgentStatusResponse extends Response {
    private String status;
    private boolean inHOP;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isInHOP() {
        return inHOP;
    }

    public void setInHOP(boolean inHOP) {
        this.inHOP = inHOP;
    }
}
