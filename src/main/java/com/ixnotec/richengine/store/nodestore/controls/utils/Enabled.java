package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * When a control is enabled: the guard expression checked whenever the trigger event fires.
 */
public class Enabled {
    private String guard;
    private String trigger;


    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

}
