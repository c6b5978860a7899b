/*
 * Holds named rule constants in a public map; setting an existing name replaces its earlier value.
 */
package com.ixnotec.chat.BR.BRPojo;

import java.util.HashMap;

public class Constants {
    public HashMap<String, Object> constants = new HashMap<String, Object>();

    public void setConstants(String constantName, Object constantValue) {
        constants.put(constantName, constantValue);
    }

    public String getConstant(String key) {
        // String.valueOf turns a missing key into the text "null", not a null reference.
        return String.valueOf(constants.get(key));
    }
}
