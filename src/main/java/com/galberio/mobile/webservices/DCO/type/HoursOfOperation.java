/*
 * Holds an opening time range as two strings, serializable both as JSON and as a small namespaced
 * XML fragment.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class HoursOfOperation implements Serializable {

    /**
     * Fixed so that Java-serialized instances stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = -7044062686640713390L;

    @JsonProperty("StartTime")
    private String startTime = "";

    @JsonProperty("EndTime")
    private String endTime = "";

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Both child elements are always written, even when empty. With elementName "Hours", nameSpace
     * "dco", start "08:00" and end "17:00", it returns
     * <dco:Hours><dco:StartTime>08:00</dco:StartTime><dco:EndTime>17:00</dco:EndTime></dco:Hours>.
     * Values are inserted verbatim.
     */
    public String buildHoursOfOperationXML(String elementName, String nameSpace) {

        String hoursOfOperationXMLBuilder = "<" + nameSpace + ":" + elementName + ">";

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + "<" + nameSpace + ":StartTime>";

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + startTime;

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + "</" + nameSpace + ":StartTime>";

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + "<" + nameSpace + ":EndTime>";

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + endTime;

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + "</" + nameSpace + ":EndTime>";

        hoursOfOperationXMLBuilder = hoursOfOperationXMLBuilder + "</" + nameSpace + ":" + elementName + ">";

        return hoursOfOperationXMLBuilder;
    }

}
