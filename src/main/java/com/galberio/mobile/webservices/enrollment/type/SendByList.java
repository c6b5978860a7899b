/*
 * Wraps a list of MCECodeDescription entries that starts empty. The getter and setter share the
 * list reference instead of copying it, so changes made through either one show up here.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class SendByList implements Serializable {
    private static final long serialVersionUID = -2142195098522796978L;
    private ArrayList<MCECodeDescription> sendBy = new ArrayList<MCECodeDescription>();

    /**
     * @return the sendBy
     */
    public ArrayList<MCECodeDescription> getSendBy() {
        return sendBy;
    }

    /**
     * @param sendBy the sendBy to set
     */
    public void setSendBy(ArrayList<MCECodeDescription> sendBy) {
        this.sendBy = sendBy;
    }
}
