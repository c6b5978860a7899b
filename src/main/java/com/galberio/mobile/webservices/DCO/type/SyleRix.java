package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

import unnamed.DisplayUtils;

/**
 * The Class SyleRix.
 */
@JsonPropertyOrder({"AlertType", "MediaType", "DeliveryAddressValue",
        "AlertEligibility", "RemoveAlertIndicator", "SendToName",
        "LanguagePreference"})
public class SyleRix implements Serializable {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 4185512897369804113L;

    /**
     * The Alert type.
     */
    @JsonProperty("AlertType")
    private String alertType = "";

    /**
     * The Media Type.
     */
    @JsonProperty("MediaType")
    private String mediaType = "";

    /**
     * The DeliveryAddress value.
     */
    @JsonProperty("DeliveryAddressValue")
    private String deliveryAddressValue = "";

    /**
     * The Alert Eligibility.
     */
    @JsonProperty("AlertEligibility")
    private String alertEligibility = "";

    /**
     * The cutOff time.
     */
    private String cutOffTime = "";

    @JsonProperty("RemoveAlertIndicator")
    private boolean removeAlertIndicator = false;

    @JsonProperty("SendToName")
    private String sendToName = "";

    @JsonProperty("LanguagePreference")
    private String languagePreference = "";

    public boolean isRemoveAlertIndicator() {
        return removeAlertIndicator;
    }

    public void setRemoveAlertIndicator(boolean removeAlertIndicator) {
        this.removeAlertIndicator = removeAlertIndicator;
    }

    public String getSendToName() {
        return sendToName;
    }

    public void setSendToName(String sendToName) {
        this.sendToName = sendToName;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public void setLanguagePreference(String languagePreference) {
        this.languagePreference = languagePreference;
    }

    /**
     * Gets the alert type.
     *
     * @return the alert type
     */
    public String getAlertType() {
        return alertType;
    }

    /**
     * Sets the alert type.
     *
     * @param alertType the new alert type
     */
    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    /**
     * Gets the media type.
     *
     * @return the media type
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * Sets the media type.
     *
     * @param mediaType the new media type
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Gets the delivery address value.
     *
     * @return the delivery address value
     */
    public String getDeliveryAddressValue() {
        return deliveryAddressValue;
    }

    /**
     * Sets the delivery address value.
     *
     * @param deliveryAddressValue the new delivery address value
     */
    public void setDeliveryAddressValue(String deliveryAddressValue) {
        this.deliveryAddressValue = deliveryAddressValue;
    }

    /**
     * Gets the alert eligibility.
     *
     * @return the alert eligibility
     */
    public String getAlertEligibility() {
        return alertEligibility;
    }

    /**
     * Sets the alert eligibility.
     *
     * @param alertEligibility the new alert eligibility
     */
    public void setAlertEligibility(String alertEligibility) {
        this.alertEligibility = alertEligibility;
    }

    /**
     * Gets the cut off time.
     *
     * @return the cut off time
     */
    public String getCutOffTime() {
        return cutOffTime;
    }

    /**
     * Sets the cut off time.
     *
     * @param cutOffTime the new cut off time
     */
    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public boolean isEmpty() {

        // cutOffTime counts toward emptiness even though it has no JSON property.
        // removeAlertIndicator, sendToName and languagePreference are ignored here. Calling this
        // after a setter has stored null throws NullPointerException.
        return alertType.equals("") && mediaType.equals("") && deliveryAddressValue.equals("")
                && alertEligibility.equals("") && cutOffTime.equals("");
    }

    /**
     * Builds the delivery alerts xml.
     *
     * @param elementName the element name
     * @param commonPrefix the common prefix
     * @return the string
     */
    public String buildSyleRixXML(String elementName, String commonPrefix) {

        StringBuilder xmlText = new StringBuilder();

        xmlText.append("<" + commonPrefix + ":" + elementName + ">");
        // AlertType, MediaType and DeliveryAddressValue are always emitted, even when empty. The
        // elements that follow are emitted only when they carry a value.
        xmlText.append("<" + commonPrefix + ":AlertType>");
        xmlText.append(escapeXml(alertType));
        xmlText.append("</" + commonPrefix + ":AlertType>");

        xmlText.append("<" + commonPrefix + ":MediaType>");
        xmlText.append(escapeXml(mediaType));
        xmlText.append("</" + commonPrefix + ":MediaType>");

        xmlText.append("<" + commonPrefix + ":DeliveryAddressValue>");
        xmlText.append(escapeXml(deliveryAddressValue));
        xmlText.append("</" + commonPrefix + ":DeliveryAddressValue>");

        if (!DisplayUtils.isEmpty(alertEligibility)) {
            xmlText.append("<" + commonPrefix + ":AlertEligibility>");
            xmlText.append(escapeXml(alertEligibility));
            xmlText.append("</" + commonPrefix + ":AlertEligibility>");
        }

        // Unlike the DisplayUtils checks around it, this uses equals(""), so a null cutOffTime
        // throws NullPointerException here.
        if (!cutOffTime.equals("")) {
            xmlText.append("<" + commonPrefix + ":CutOffTime>");
            xmlText.append(escapeXml(cutOffTime));
            xmlText.append("</" + commonPrefix + ":CutOffTime>");
        }

        if (this.removeAlertIndicator) {
            // This is written as an empty self-closing element: its presence alone carries the
            // meaning, with no true/false text.
            xmlText.append("<" + commonPrefix + ":RemoveAlertIndicator/>");
        }

        if (!DisplayUtils.isEmpty(this.sendToName)) {
            xmlText.append("<" + commonPrefix + ":SendToName>");
            xmlText.append(escapeXml(sendToName));
            xmlText.append("</" + commonPrefix + ":SendToName>");
        }

        if (!DisplayUtils.isEmpty(languagePreference)) {
            xmlText.append("<" + commonPrefix + ":LanguagePreference>");
            xmlText.append(escapeXml(this.languagePreference));
            xmlText.append("</" + commonPrefix + ":LanguagePreference>");
        }
        xmlText.append("</" + commonPrefix + ":" + elementName + ">");

        return xmlText.toString();
    }

    @Override
    public SyleRix clone() {
        // Copies every field through the setters. All the fields are Strings or a boolean, so
        // sharing the references between the original and the copy is sufficient.
        SyleRix clone = new SyleRix();

        clone.setAlertEligibility(this.alertEligibility);
        clone.setAlertType(this.alertType);
        clone.setCutOffTime(this.cutOffTime);
        clone.setDeliveryAddressValue(this.deliveryAddressValue);
        clone.setLanguagePreference(this.languagePreference);
        clone.setMediaType(this.mediaType);
        clone.setRemoveAlertIndicator(this.removeAlertIndicator);
        clone.setSendToName(this.sendToName);

        return clone;
    }

    private static String escapeXml(String value) {
        if (value == null) {
            // A null value returns the text "null" rather than an empty string, so any null field
            // that reaches the XML appears as that literal word.
            return String.valueOf(value);
        }
        // Escapes all five XML special characters. For example, a&b<c becomes a&amp;b&lt;c, so
        // free text cannot break the element it sits in.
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
