package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The Class DeliveryInstructions.
 */
public class DeliveryInstructions {

    /**
     * The leave at code.
     */
    @JsonProperty("LeaveAtCode")
    private String leaveAtCode = "";

    /**
     * The leave at text.
     */
    @JsonProperty("LeaveAtText")
    private String leaveAtText = "";

    /**
     * The security code.
     */
    @JsonProperty("SecurityCode")
    private String securityCode = "";

    /**
     * The security code decoder.
     */
    @JsonProperty("SecurityCodeDecoder")
    private String securityCodeDecoder = "";

    /**
     * The process EDN.
     */
    @JsonProperty("ProcessEDN")
    private String processEDN = "";

    /**
     * The driver release indicator.
     */
    @JsonProperty("DriverReleaseIndicator")
    private String driverReleaseIndicator = "";

    /**
     * The leave at options.
     */
    @JsonProperty("LeaveAtOptions")
    private ArrayList<SelectableItems> leaveAtOptions = new ArrayList<SelectableItems>();

    /**
     * The leave at eligible indicator.
     */
    private boolean leaveAtEligibleIndicator = false;

    /**
     * The EDN eligible indicator.
     */
    private boolean EDNEligibleIndicator = false;

    /**
     * The shipper restriction indicator.
     */
    @JsonProperty("ShipperRestrictionIndicator")
    private boolean shipperRestrictionIndicator = false;

    /**
     * The EDN exists indicator.
     */
    private boolean EDNExistsIndicator = false;

    /**
     * The security code eligible indicator.
     */
    private boolean securityCodeEligibleIndicator = false;

    /**
     * The security code exists indicator.
     */
    private boolean securityCodeExistsIndicator = false;

    /**
     * The driver release exists indicator.
     */
    private boolean driverReleaseExistsIndicator = false;

    /**
     * The label indicator.
     */
    private boolean labelIndicator = false;

    /**
     * The allow driver release indicator.
     */
    private boolean allowDriverReleaseIndicator = false;

    /**
     * The apply to order indicator.
     */
    @JsonProperty("ApplyToOrderIndicator")
    private boolean applyToOrderIndicator = false;

    /**
     * The cancel security code.
     */
    private boolean cancelSecurityCode = false;

    /**
     * The apply to all shipments eligibile indicator.
     */
    @JsonProperty("ApplyToAllShipmentsEligibleIndicator")
    private boolean applyToAllShipmentsEligibileIndicator = false;

    /**
     * The authorization waved for EDN indicator.
     */
    @JsonProperty("AuthorizationWavedForEDNIndicator")
    private boolean authorizationWavedForEDNIndicator = false;

    /**
     * The authorization waved for ASR indicator.
     */
    @JsonProperty("AuthorizationWavedForASRIndicator")
    private boolean authorizationWavedForASRIndicator = false;

    /**
     * Gets the leave at code.
     *
     * @return the leave at code
     */
    public String getLeaveAtCode() {
        return leaveAtCode;
    }

    /**
     * Sets the leave at code.
     *
     * @param leaveAtCode the new leave at code
     */
    public void setLeaveAtCode(String leaveAtCode) {
        this.leaveAtCode = leaveAtCode;
    }

    /**
     * Gets the leave at text.
     *
     * @return the leave at text
     */
    public String getLeaveAtText() {
        return leaveAtText;
    }

    /**
     * Sets the leave at text.
     *
     * @param leaveAtText the new leave at text
     */
    public void setLeaveAtText(String leaveAtText) {
        this.leaveAtText = leaveAtText;
    }

    /**
     * Gets the leave at options.
     *
     * @return the leave at options
     */
    public ArrayList<SelectableItems> getLeaveAtOptions() {
        return leaveAtOptions;
    }

    /**
     * Sets the leave at options.
     *
     * @param leaveAtOptions the new leave at options
     */
    public void setLeaveAtOptions(ArrayList<SelectableItems> leaveAtOptions) {
        this.leaveAtOptions = leaveAtOptions;
    }

    /**
     * Gets the leave at eligible indicator.
     *
     * @return the leave at eligible indicator
     */
    public boolean getLeaveAtEligibleIndicator() {
        return leaveAtEligibleIndicator;
    }

    /**
     * Sets the leave at eligible indicator.
     *
     * @param leaveAtEligibleIndicator the new leave at eligible indicator
     */
    public void setLeaveAtEligibleIndicator(boolean leaveAtEligibleIndicator) {
        this.leaveAtEligibleIndicator = leaveAtEligibleIndicator;
    }

    /**
     * Gets the EDN eligible indicator.
     *
     * @return the EDN eligible indicator
     */
    public boolean getEDNEligibleIndicator() {
        return EDNEligibleIndicator;
    }

    /**
     * Sets the EDN eligible indicator.
     *
     * @param eDNEligibleIndicator the new EDN eligible indicator
     */
    public void setEDNEligibleIndicator(boolean eDNEligibleIndicator) {
        EDNEligibleIndicator = eDNEligibleIndicator;
    }

    /**
     * Gets the shipper restriction indicator.
     *
     * @return the shipper restriction indicator
     */
    public boolean getShipperRestrictionIndicator() {
        return shipperRestrictionIndicator;
    }

    /**
     * Sets the shipper restriction indicator.
     *
     * @param shipperRestrictionIndicator the new shipper restriction indicator
     */
    public void setShipperRestrictionIndicator(boolean shipperRestrictionIndicator) {
        this.shipperRestrictionIndicator = shipperRestrictionIndicator;
    }

    /**
     * Gets the EDN exists indicator.
     *
     * @return the EDN exists indicator
     */
    public boolean getEDNExistsIndicator() {
        return EDNExistsIndicator;
    }

    /**
     * Sets the EDN exists indicator.
     *
     * @param eDNExistsIndicator the new EDN exists indicator
     */
    public void setEDNExistsIndicator(boolean eDNExistsIndicator) {
        EDNExistsIndicator = eDNExistsIndicator;
    }

    /**
     * Gets the security code eligible indicator.
     *
     * @return the security code eligible indicator
     */
    public boolean getSecurityCodeEligibleIndicator() {
        return securityCodeEligibleIndicator;
    }

    /**
     * Sets the security code eligible indicator.
     *
     * @param securityCodeEligibleIndicator the new security code eligible
     *            indicator
     */
    public void setSecurityCodeEligibleIndicator(boolean securityCodeEligibleIndicator) {
        this.securityCodeEligibleIndicator = securityCodeEligibleIndicator;
    }

    /**
     * Gets the security code exists indicator.
     *
     * @return the security code exists indicator
     */
    public boolean getSecurityCodeExistsIndicator() {
        return securityCodeExistsIndicator;
    }

    /**
     * Sets the security code exists indicator.
     *
     * @param securityCodeExistsIndicator the new security code exists indicator
     */
    public void setSecurityCodeExistsIndicator(boolean securityCodeExistsIndicator) {
        this.securityCodeExistsIndicator = securityCodeExistsIndicator;
    }

    /**
     * Gets the driver release indicator.
     *
     * @return the driver release indicator
     */
    public String getDriverReleaseIndicator() {
        return driverReleaseIndicator;
    }

    /**
     * Sets the driver release indicator.
     *
     * @param driverReleaseIndicator the new driver release indicator
     */
    public void setDriverReleaseIndicator(String driverReleaseIndicator) {
        this.driverReleaseIndicator = driverReleaseIndicator;
    }

    /**
     * Gets the driver release exists indicator.
     *
     * @return the driver release exists indicator
     */
    public boolean getDriverReleaseExistsIndicator() {
        return driverReleaseExistsIndicator;
    }

    /**
     * Sets the driver release exists indicator.
     *
     * @param driverReleaseExistsIndicator the new driver release exists
     *            indicator
     */
    public void setDriverReleaseExistsIndicator(boolean driverReleaseExistsIndicator) {
        this.driverReleaseExistsIndicator = driverReleaseExistsIndicator;
    }

    /**
     * Gets the label indicator.
     *
     * @return the label indicator
     */
    public boolean getLabelIndicator() {
        return labelIndicator;
    }

    /**
     * Sets the label indicator.
     *
     * @param labelIndicator the new label indicator
     */
    public void setLabelIndicator(boolean labelIndicator) {
        this.labelIndicator = labelIndicator;
    }

    /**
     * Gets the security code.
     *
     * @return the security code
     */
    public String getSecurityCode() {
        return securityCode;
    }

    /**
     * Sets the security code.
     *
     * @param securityCode the new security code
     */
    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    /**
     * Gets the security code decoder.
     *
     * @return the security code decoder
     */
    public String getSecurityCodeDecoder() {
        return securityCodeDecoder;
    }

    /**
     * Sets the security code decoder.
     *
     * @param securityCodeDecoder the new security code decoder
     */
    public void setSecurityCodeDecoder(String securityCodeDecoder) {
        this.securityCodeDecoder = securityCodeDecoder;
    }

    /**
     * Gets the process EDN.
     *
     * @return the process EDN
     */
    public String getProcessEDN() {
        return processEDN;
    }

    /**
     * Sets the process EDN.
     *
     * @param processEDN the new process EDN
     */
    public void setProcessEDN(String processEDN) {
        this.processEDN = processEDN;
    }

    /**
     * Gets the allow driver release indicator.
     *
     * @return the allow driver release indicator
     */
    public boolean getAllowDriverReleaseIndicator() {
        return allowDriverReleaseIndicator;
    }

    /**
     * Sets the allow driver release indicator.
     *
     * @param allowDriverReleaseIndicator the new allow driver release indicator
     */
    public void setAllowDriverReleaseIndicator(boolean allowDriverReleaseIndicator) {
        this.allowDriverReleaseIndicator = allowDriverReleaseIndicator;
    }

    /**
     * Gets the apply to order indicator.
     *
     * @return the apply to order indicator
     */
    public boolean getApplyToOrderIndicator() {
        return applyToOrderIndicator;
    }

    /**
     * Sets the apply to order indicator.
     *
     * @param applyToOrderIndicator the new apply to order indicator
     */
    public void setApplyToOrderIndicator(boolean applyToOrderIndicator) {
        this.applyToOrderIndicator = applyToOrderIndicator;
    }

    /**
     * Builds the delivery instructions xml.
     *
     * @param elementName the element name
     * @param commonPrefix the common prefix
     * @return the string
     */
    public String buildDeliveryInstructionsXML(String elementName, String commonPrefix) {

        StringBuilder xmlText = new StringBuilder();

        // Optional String elements are written only when non-empty, and boolean elements only when
        // true, so a false flag and an absent flag produce identical XML. Reordering these blocks
        // changes the element order that the receiver sees.
        xmlText.append("<" + commonPrefix + ":" + elementName + ">");

        // The empty-string checks in this method call equals on the field, so any String field set
        // to null through its setter throws NullPointerException here.
        if (!leaveAtCode.equals("")) {
            xmlText.append("<" + commonPrefix + ":LeaveAtCode>");
            xmlText.append(escapeXml(leaveAtCode));
            xmlText.append("</" + commonPrefix + ":LeaveAtCode>");
        }

        if (!leaveAtText.equals("")) {
            xmlText.append("<" + commonPrefix + ":LeaveAtText>");
            xmlText.append(escapeXml(leaveAtText));
            xmlText.append("</" + commonPrefix + ":LeaveAtText>");
        }

        for (SelectableItems selItem : leaveAtOptions) {
            // Each option is emitted as its own repeated LeaveAtOptions element, in list order. An
            // empty list emits nothing, and a null list throws NullPointerException.
            xmlText.append(selItem.buildSelectableItems("LeaveAtOptions", commonPrefix));
        }

        if (leaveAtEligibleIndicator) {
            xmlText.append("<" + commonPrefix + ":LeaveAtEligibleIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":LeaveAtEligibleIndicator>");
        }

        if (EDNEligibleIndicator) {
            xmlText.append("<" + commonPrefix + ":EDNEligibleIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":EDNEligibleIndicator>");
        }

        if (shipperRestrictionIndicator) {
            xmlText.append("<" + commonPrefix + ":ShipperRestrictionIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":ShipperRestrictionIndicator>");
        }

        if (EDNExistsIndicator) {
            xmlText.append("<" + commonPrefix + ":EDNExistsIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":EDNExistsIndicator>");
        }

        if (securityCodeEligibleIndicator) {
            xmlText.append("<" + commonPrefix + ":SecurityCodeEligibleIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":SecurityCodeEligibleIndicator>");
        }

        if (securityCodeExistsIndicator) {
            xmlText.append("<" + commonPrefix + ":SecurityCodeExistsIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":SecurityCodeExistsIndicator>");
        }

        if (!driverReleaseIndicator.equals("")) {
            xmlText.append("<" + commonPrefix + ":DriverReleaseIndicator>");
            xmlText.append(escapeXml(driverReleaseIndicator));
            xmlText.append("</" + commonPrefix + ":DriverReleaseIndicator>");
        }

        if (driverReleaseExistsIndicator) {
            xmlText.append("<" + commonPrefix + ":DriverReleaseExistsIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":DriverReleaseExistsIndicator>");
        }

        if (labelIndicator) {
            xmlText.append("<" + commonPrefix + ":LabelIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":LabelIndicator>");
        }

        // cancelSecurityCode forces the element out even when the code is empty, producing an
        // empty SecurityCode element. That empty element is how a cancellation differs from simply
        // leaving the code unset.
        if (!securityCode.equals("") || cancelSecurityCode) {
            xmlText.append("<" + commonPrefix + ":SecurityCode>");
            xmlText.append(escapeXml(securityCode));
            xmlText.append("</" + commonPrefix + ":SecurityCode>");
        }

        if (!securityCodeDecoder.equals("")) {
            xmlText.append("<" + commonPrefix + ":SecurityCodeDecoder>");
            xmlText.append(escapeXml(securityCodeDecoder));
            xmlText.append("</" + commonPrefix + ":SecurityCodeDecoder>");
        }

        if (!processEDN.equals("")) {
            xmlText.append("<" + commonPrefix + ":ProcessEDN>");
            xmlText.append(escapeXml(processEDN));
            xmlText.append("</" + commonPrefix + ":ProcessEDN>");
        }

        if (allowDriverReleaseIndicator) {
            xmlText.append("<" + commonPrefix + ":AllowDriverReleaseIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":AllowDriverReleaseIndicator>");
        }

        // applyToAllShipmentsEligibileIndicator and the two authorizationWaved flags are never
        // written to the XML; they travel only through JSON.
        if (applyToOrderIndicator) {
            xmlText.append("<" + commonPrefix + ":ApplyToOrderIndicator>");
            xmlText.append(true);
            xmlText.append("</" + commonPrefix + ":ApplyToOrderIndicator>");
        }

        xmlText.append("</" + commonPrefix + ":" + elementName + ">");

        return xmlText.toString();
    }

    /**
     * The flag has no getter and no JSON property. It only affects whether an empty SecurityCode
     * element is written in buildDeliveryInstructionsXML.
     */
    public void setCancelingSecurityCode(boolean value) {
        this.cancelSecurityCode = value;
    }

    public boolean isApplyToAllShipmentsEligibileIndicator() {
        return applyToAllShipmentsEligibileIndicator;
    }

    public void setApplyToAllShipmentsEligibileIndicator(boolean applyToAllShipmentsEligibileIndicator) {
        this.applyToAllShipmentsEligibileIndicator = applyToAllShipmentsEligibileIndicator;
    }

    public boolean isAuthorizationWavedForEDNIndicator() {
        return authorizationWavedForEDNIndicator;
    }

    public void setAuthorizationWavedForEDNIndicator(boolean authorizationWavedForEDNIndicator) {
        this.authorizationWavedForEDNIndicator = authorizationWavedForEDNIndicator;
    }

    public boolean isAuthorizationWavedForASRIndicator() {
        return authorizationWavedForASRIndicator;
    }

    public void setAuthorizationWavedForASRIndicator(boolean authorizationWavedForASRIndicator) {
        this.authorizationWavedForASRIndicator = authorizationWavedForASRIndicator;
    }

    private static String escapeXml(String value) {
        if (value == null) {
            // A null value returns the text "null". The callers in this class guard with
            // equals("") first, so a null field fails before it reaches this method.
            return String.valueOf(value);
        }
        // The builder is sized to the input length, which is exact when nothing needs escaping.
        // Each escaped character grows the output by three to five characters, for example a
        // single & becomes &amp; at five.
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
