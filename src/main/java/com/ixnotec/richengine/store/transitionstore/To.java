/*
 * Serializable data for one target: the target name in to, a list of Guard objects, and an
 * optional CustomActionEvent and EngageEvent. It only stores and returns these; unset fields,
 * including the guard list, stay null.
 */
package com.ixnotec.richengine.store.transitionstore;

import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.EngageEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class To implements Serializable{
    String to;
    ArrayList<Guard> guard;
    CustomActionEvent custom;
    EngageEvent event;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ArrayList<Guard> getGuard() {
        return guard;
    }

    public void setGuard(ArrayList<Guard> guard) {
        this.guard = guard;
    }

    public CustomActionEvent getCustom() {
        return custom;
    }

    public void setCustom(CustomActionEvent custom) {
        this.custom = custom;
    }

    public EngageEvent getEvent() {
        return event;
    }

    public void setEvent(EngageEvent event) {
        this.event = event;
    }
}
