package com.ixnotec.richengine.store.transitionstore;

import java.util.ArrayList;

/**
 * A named move of a guide from one view: to one target, or to the first of several targets whose
 * guards hold.
 */
public class Transition {
    private String name;
    private String from;
    private To to;
    private ArrayList<To> tos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public ArrayList<To> getTos() {
        return tos;
    }

    public void setTos(ArrayList<To> tos) {
        this.tos = tos;
    }
}
