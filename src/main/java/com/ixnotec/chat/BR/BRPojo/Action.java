package com.ixnotec.chat.BR.BRPojo;

import java.util.HashMap;

/**
 * The recommendation that a rule gives: its name and its data.
 */
public class Action {
    protected String name;
    protected HashMap<String, String> datum;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public HashMap<String, String> getDatum() {
        return datum;
    }

    public void setDatum(HashMap<String, String> value) {
        datum = value;
    }
}
