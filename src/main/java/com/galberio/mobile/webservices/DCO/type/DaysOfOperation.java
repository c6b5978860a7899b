package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Class DaysOfOperation.
 */
public class DaysOfOperation implements Serializable {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 3520409933749658892L;

    /**
     * The hours of operations.
     */
    @JsonProperty("HoursOfOperation")
    private ArrayList<HoursOfOperation> hoursOfOperations = new ArrayList<HoursOfOperation>();

    /**
     * The day of week.
     */
    @JsonProperty("DayOfWeek")
    private String dayOfWeek = "";

    /**
     * The is open24 hours indicator.
     */
    @JsonProperty("isOpen24HoursIndicator")
    private boolean isOpen24HoursIndicator = false;

    /**
     * The is closed indicator.
     */
    @JsonProperty("isClosedIndicator")
    private boolean isClosedIndicator = false;

    /**
     * Gets the hours of operation.
     *
     * @return the hours of operation
     */
    public ArrayList<HoursOfOperation> getHoursOfOperation() {
        return hoursOfOperations;
    }

    /**
     * Sets the hours of operation.
     *
     * @param hoursOfOperations the new hours of operation
     */
    public void setHoursOfOperation(ArrayList<HoursOfOperation> hoursOfOperations) {
        this.hoursOfOperations = hoursOfOperations;
    }

    /**
     * Gets the checks if is closed indicator.
     *
     * @return the checks if is closed indicator
     */
    public boolean getIsClosedIndicator() {
        return isClosedIndicator;
    }

    /**
     * Jackson binds the incoming "isClosedIndicator" value through this String overload. Any
     * non-null value, including "false" or an empty string, sets the flag to true, and a null or
     * absent value leaves it unchanged, so the flag can never be cleared here.
     */
    @JsonProperty("isClosedIndicator")
    public void setIsClosedIndicator(String value) {
        if (value != null) {
            this.isClosedIndicator = true;
        }
    }

    /**
     * Gets the day of week.
     *
     * @return the day of week
     */
    public String getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * Sets the day of week.
     *
     * @param dayOfWeek the new day of week
     */
    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * Checks if is open24 hours indicator.
     *
     * @return true, if is open24 hours indicator
     */
    public boolean isOpen24HoursIndicator() {
        return isOpen24HoursIndicator;
    }

    @JsonIgnore
    public void setOpen24HoursIndicator(boolean isOpen24HoursIndicator) {
        // The JsonIgnore annotation keeps Jackson from choosing this overload over the String one
        // below.
        this.isOpen24HoursIndicator = isOpen24HoursIndicator;
    }

    @JsonProperty("isOpen24HoursIndicator")
    public void setOpen24HoursIndicator(String value) {
        // Presence alone turns the flag on: any non-null JSON value, even "false", sets it true,
        // and nothing here sets it back to false.
        if (value != null) {
            this.isOpen24HoursIndicator = true;
        }
    }

    /**
     * Builds the days of operation xml.
     *
     * @param elementName the element name
     * @param commonPrefix the common prefix
     * @return the string
     */
    public String buildDaysOfOperationXML(String elementName, String commonPrefix) {

        StringBuilder xmlText = new StringBuilder();

        // Each child element is emitted in a fixed order under the caller's prefix. The hours
        // elements come first, then isClosedIndicator, then DayOfWeek, and receivers that check
        // order depend on it.
        xmlText.append("<" + commonPrefix + ":" + elementName + ">");

        for (HoursOfOperation hr : hoursOfOperations) {
            xmlText.append(hr.buildHoursOfOperationXML("HoursOfOperation", commonPrefix));
        }

        // The boolean is written as the text "true" or "false" and is always present, unlike the
        // optional elements elsewhere. isOpen24HoursIndicator is never written to the XML.
        xmlText.append("<" + commonPrefix + ":isClosedIndicator>").append(isClosedIndicator)
                .append("</" + commonPrefix + ":isClosedIndicator>");

        xmlText.append("<" + commonPrefix + ":DayOfWeek>").append(escapeXml(dayOfWeek))
                .append("</" + commonPrefix + ":DayOfWeek>");

        xmlText.append("</" + commonPrefix + ":" + elementName + ">");

        return xmlText.toString();
    }

    private static String escapeXml(String value) {
        if (value == null) {
            // A null value returns the four-character text "null", so a null day of week is
            // serialized as that literal word rather than as an empty element.
            return String.valueOf(value);
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

}
