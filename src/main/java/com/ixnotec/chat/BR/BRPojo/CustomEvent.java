package com.ixnotec.chat.BR.BRPojo;

/**
 * An event trigger named by the app rather than by an Events value.
 */
public class CustomEvent extends AbstractEventType {
    protected String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String value) {
        event = value;
    }
}
