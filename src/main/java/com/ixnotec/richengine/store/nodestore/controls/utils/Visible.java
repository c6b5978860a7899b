package com.ixnotec.richengine.store.nodestore.controls.utils;

/**
 * When a control is visible: the guard expression checked whenever the trigger event fires.
 */
public class Visible {
    private String guard;
    private String trigger;
    private boolean visible = true;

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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
