/*
 * Event carrying one Events constant; as an AbstractEventType it can fill When's event fields.
 */
package com.ixnotec.chat.BR.BRPojo;

public class Event
    extends AbstractEventType {

    protected Events eventType;

    public Events getEventType() {
        return eventType;
    }

    public void setEventType(Events value) {
        eventType = value;
    }
}
