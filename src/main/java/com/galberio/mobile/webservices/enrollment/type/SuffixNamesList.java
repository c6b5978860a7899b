/*
 * Holds a list of suffix name strings that starts empty. There is no setter, so callers fill it
 * through the live list the getter returns.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class SuffixNamesList implements Serializable {

    private ArrayList<String> suffixName = new ArrayList<String>();

    /**
     * @return the suffixName
     */
    public ArrayList<String> getSuffixName() {
        return suffixName;
    }

}
