package com.ixnotec.richengine.event;

/**
 * An event of a guide's control: its name, and when it fires (null for the control's default).
 */
public class GuideEvent {
    private String name;
    private String when;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }
}
