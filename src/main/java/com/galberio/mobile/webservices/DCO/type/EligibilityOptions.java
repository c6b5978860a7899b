/*
 * Holds the options offered for an eligibility result: date choices, selectable items keyed
 * "RTSOptions", an intercept type string and an additional-charges flag, all mapped by Jackson.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/****
 * Class for Eligibility options
 *******/
public class EligibilityOptions {

    /**
     * The two lists have no setters. They start empty and callers add to them through the returned
     * list, which is the held list itself.
     */
    @JsonProperty("DateOptions")
    private ArrayList<DateOptions> dateOptions = new ArrayList<DateOptions>();

    @JsonProperty("RTSOptions")
    private ArrayList<SelectableItems> RTSOptions = new ArrayList<SelectableItems>();

    @JsonProperty("InterceptType")
    private String interceptType = "";

    private boolean additionalChargesIndicator = false;

    public ArrayList<DateOptions> getDateOptions() {
        return dateOptions;
    }

    public ArrayList<SelectableItems> getRTSOptions() {
        return RTSOptions;
    }

    public String getInterceptType() {
        return interceptType;
    }

    public void setInterceptType(String interceptType) {
        this.interceptType = interceptType;
    }

    public boolean getAdditionalChargesIndicator() {
        return additionalChargesIndicator;
    }

    public void setAdditionalChargesIndicator(boolean additionalChargesIndicator) {
        this.additionalChargesIndicator = additionalChargesIndicator;
    }

}
