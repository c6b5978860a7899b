/*
 * Wraps a list of SMS phone number strings that starts empty. The getter exposes the live list, so
 * callers add numbers through it, and the setter swaps in the given list without copying it.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class SMSPhoneList implements Serializable {

    private static final long serialVersionUID = -8004603595863838007L;
    private ArrayList<String> SMSPhoneNumber = new ArrayList<String>();

    /**
     * @return the SMSPhoneNumber
     */
    public ArrayList<String> getSMSPhoneNumber() {
        return SMSPhoneNumber;
    }

    /**
     * @param phoneNumber the SMSPhoneNumber to set
     */
    public void setSMSPhoneNumber(ArrayList<String> phoneNumber) {
        SMSPhoneNumber = phoneNumber;
    }

}
