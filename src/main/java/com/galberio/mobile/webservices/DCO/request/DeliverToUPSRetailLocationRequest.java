/*
 * Collects the fields of a delivery-to-retail-location request and renders them as a SOAP
 * envelope, while Jackson annotations expose the same fields as JSON. Callers fill the object
 * through its setters and then call buildXML. buildXML appends elements in a fixed order: request
 * header, locale, intercept source, tracking number, instructions, locations, requester contact,
 * request type, payment data, account data and info notice. Nested types write their own fragments
 * under the "dco" prefix. Optional strings are left out when empty, but TrackingNumber and
 * RequestType are always written, even as empty elements.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.DCOCreditCardInformation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.DCO.type.NotificationAlert;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import unnamed.DisplayUtils;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeliverToUPSRetailLocationRequest implements WebServiceRequest {

    /**
     * Strings start as "" rather than null because buildXML tests them with equals("") or trim();
     * setting null makes buildXML throw NullPointerException for locale, specialInstructions,
     * paymentType and infoNotice.
     */
    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";
    @JsonProperty("Locale")
    private String locale = "";
    /**
     * buildXML dereferences request, location and requesterContactInformation with no null check,
     * so these three must stay non-null.
     */
    @JsonProperty("Request")
    private Request request = new Request();
    @JsonProperty("PaymentMethod")
    private DCOCreditCardInformation dcoPaymentMethod = new DCOCreditCardInformation();
    @JsonProperty("SpecialInstructions")
    private String specialInstructions = "";
    @JsonProperty("LocationList")
    private LocationList location = new LocationList();
    @JsonProperty("RequesterContactInformation")
    private ContactInfo requesterContactInformation = new ContactInfo();
    @JsonProperty("RequestType")
    private String requestType = "";
    @JsonProperty("AccountInformation")
    private AccountInformation requesterAccountInformation = new AccountInformation();
    @JsonProperty("PaymentType")
    private String paymentType = "";
    /**
     * Has no JSON name of its own; buildXML writes it between Locale and TrackingNumber only when
     * DisplayUtils.isEmpty reports it non-empty.
     */
    private String interceptSource = "";
    /**
     * Feeds both outputs indirectly: JSON reads it through isPaymentAuthorizeIndicatorJson, and
     * XML writes an empty PaymentAuthorizedIndicator element only when it is true.
     */
    private boolean paymentAuthorizedIndicator = false;
    @JsonProperty("PaypalAccountInformation")
    private PaypalAccountInformation paypalAccountInfo = null;
    @JsonProperty("InfoNoticeNumber")
    private String infoNotice = "";
    @JsonProperty("InquiryCode")
    private String inquiryCode = "";
    @JsonProperty("NotificationAlert")
    private NotificationAlert notificationAlert = null;

    public String getInterceptSource() {
        return interceptSource;
    }

    public void setInterceptSource(String interceptSource) {
        this.interceptSource = interceptSource;
    }

    public boolean isPaymentAuthorizedIndicator() {
        return paymentAuthorizedIndicator;
    }

    @JsonIgnore
    public void setPaymentAuthorizedIndicator(boolean paymentAuthorizedIndicator) {
        this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
    }

    /**
     * Turns the flag into a presence marker that matches the empty XML element: true gives "" and
     * false gives null, so how a false flag appears in JSON depends on how the mapper handles null
     * values.
     */
    @JsonProperty("PaymentAuthorizedIndicator")
    public String isPaymentAuthorizeIndicatorJson() {
        if (paymentAuthorizedIndicator) {
            return "";
        }
        return null;
    }

    public PaypalAccountInformation getPaypalAccountInfo() {
        return paypalAccountInfo;
    }

    public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo) {
        this.paypalAccountInfo = paypalAccountInfo;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public LocationList getLocation() {
        return location;
    }

    public void setLocation(LocationList location) {
        this.location = location;
    }

    public ContactInfo getRequesterContactInformation() {
        return requesterContactInformation;
    }

    public void setRequesterContactInformation(ContactInfo requesterContactInformation) {
        this.requesterContactInformation = requesterContactInformation;
    }

    public AccountInformation getRequesterAccountInformation() {
        return requesterAccountInformation;
    }

    public void setRequesterAccountInformation(AccountInformation requesterAccountInformation) {
        this.requesterAccountInformation = requesterAccountInformation;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getInfoNotice() {
        return infoNotice;
    }

    public void setInfoNotice(String infoNotice) {
        this.infoNotice = infoNotice;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public NotificationAlert getNotificationAlert() {
        return notificationAlert;
    }

    public void setNotificationAlert(NotificationAlert notificationAlert) {
        this.notificationAlert = notificationAlert;
    }

    public DCOCreditCardInformation getDcoPaymentMethod() {
        return dcoPaymentMethod;
    }

    public void setDcoPaymentMethod(DCOCreditCardInformation dcoPaymentMethod) {
        this.dcoPaymentMethod = dcoPaymentMethod;
    }

    @Override
    public String buildXML() {

        // The document is built by plain concatenation, so the order of the blocks below is the
        // element order the service receives; moving a block changes the document that is sent.
        StringBuilder sb = new StringBuilder();
        // The header comes first and the Body is opened right after it; the closing Envelope tag
        // at the end relies on that header having opened the Envelope.
        sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
        sb.append("<soapenv:Body>");

        /* OpenElement */
        sb.append("<" + "dco" + ":DeliverToUPSRetailLocationRequest>");

        /* Request */
        sb.append(this.request.buildRequestXML());

        /* Locale */
        if (!this.locale.equals("")) {
            // Only an exact "" is skipped, so a blank value such as " " still produces a Locale
            // element, unlike paymentType, which is trimmed before its test.
            sb.append("<" + "dco" + ":Locale>");
            sb.append(escapeXml(this.locale));
            sb.append("</" + "dco" + ":Locale>");
        }

        /* InterceptSource */
        if (!DisplayUtils.isEmpty(this.interceptSource)) {
            sb.append("<" + "dco" + ":InterceptSource>");
            sb.append(escapeXml(this.interceptSource));
            sb.append("</" + "dco" + ":InterceptSource>");
        }

        /* TrackingNumber */
        sb.append("<" + "dco" + ":TrackingNumber>");
        // Written with no condition, so an empty tracking number yields
        // <dco:TrackingNumber></dco:TrackingNumber> rather than no element.
        sb.append(escapeXml(this.trackingNumber));
        sb.append("</" + "dco" + ":TrackingNumber>");

        /* SpecialInstructions */
        if (!this.specialInstructions.equals("")) {
            sb.append("<" + "dco" + ":SpecialInstructions>");
            sb.append(escapeXml(this.specialInstructions));
            sb.append("</" + "dco" + ":SpecialInstructions>");
        }

        /* Location List */
        sb.append(this.location.buildLocationListXML("LocationList", "dco"));

        /* RequesterContactInformation */
        sb.append(this.requesterContactInformation.buildContactInfoXML("RequesterContactInformation", "dco"));

        /* Request Type */
        sb.append("<" + "dco" + ":RequestType>");
        // RequestType is also unconditional: even the default "" yields an empty element.
        sb.append(escapeXml(this.requestType));
        sb.append("</" + "dco" + ":RequestType>");

        /* PaymentMethod */
        if (this.dcoPaymentMethod != null && !this.paymentType.trim().equals("")) {
            // The card block depends on paymentType rather than on the card: with paymentType " "
            // the trim leaves it empty, so neither PaymentMethod nor PaymentType is written even
            // when a card is set.
            sb.append(this.dcoPaymentMethod.buildCreditCardInformationXML("PaymentMethod", "dco"));
        }

        /* PaymentAuthorizedIndicator */
        if (paymentAuthorizedIndicator) {
            // The element carries no text; its presence alone signals true, and false writes
            // nothing.
            sb.append("<" + "dco" + ":PaymentAuthorizedIndicator/>");
        }

        /* Payment Type */
        if (!this.paymentType.trim().equals("")) {
            sb.append("<" + "dco" + ":PaymentType>");
            // The value is trimmed only for the test above; the untrimmed value is escaped and
            // written, so " A " goes out with its spaces.
            sb.append(escapeXml(this.paymentType));
            sb.append("</" + "dco" + ":PaymentType>");
        }

        /* AccountInformation */
        if (this.requesterAccountInformation != null && !this.requesterAccountInformation.isEmpty()) {
            // Skipped when the field is null or when its isEmpty reports no content.
            sb.append(this.requesterAccountInformation.buildAccountInformationXML("AccountInformation", "dco"));
        }

        /* PaypalAccountInformation */
        if (this.paypalAccountInfo != null) {
            // Unlike the other nested builders, this call passes only the prefix and no element
            // name.
            sb.append(this.paypalAccountInfo.toXmlString("dco"));
        }

        /* InfoNotice */
        if (!this.infoNotice.equals("")) {
            // The XML element is InfoNotice, while the JSON key for the same field is
            // InfoNoticeNumber.
            sb.append("<" + "dco" + ":InfoNotice>");
            sb.append(escapeXml(this.infoNotice));
            sb.append("</" + "dco" + ":InfoNotice>");
        }

        /* CloseElement */
        sb.append("</" + "dco" + ":DeliverToUPSRetailLocationRequest>");
        sb.append("</soapenv:Body>");
        sb.append("</soapenv:Envelope>");

        return sb.toString();
    }

    /**
     * Escapes the five XML special characters, for example "A&B" becomes "A&amp;B". Null passes
     * through as null, and StringBuilder then appends the text "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // The input length is used as the starting capacity; each entity adds up to five
        // characters, so the builder grows when replacements occur.
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            // Works on single UTF-16 chars; only the five ASCII characters are replaced, so
            // surrogate pairs and all other characters are copied unchanged.
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

}
