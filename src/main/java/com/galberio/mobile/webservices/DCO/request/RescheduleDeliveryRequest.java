/*
 * Builds the SOAP envelope for a delivery-reschedule call from fields that Jackson fills by their
 * JsonProperty names. buildXML walks the fields in a fixed order. It writes required elements such
 * as TrackingNumber, DeliveryDate and RequestType every time, and drops optional ones whose string
 * is empty or whose flag is false. Nested types (Request, ContactInfo, credit card, account and
 * PayPal details) render their own fragments under the same "dco" prefix, and escapeXml encodes
 * each plain text value before it is appended. Callers set fields through the setters or JSON
 * binding, then call buildXML once the object is complete.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCO.type.DCOCreditCardInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Getter auto-detection is off, so Jackson binds through the annotated fields and their
 * capitalised names, not through the getter names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class RescheduleDeliveryRequest implements WebServiceRequest {

    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";

    @JsonProperty("Locale")
    private String locale = "";

    @JsonProperty("Request")
    private Request request = new Request();

    /**
     * Bound from JSON as PaymentMethod; only credit-card details are held here, while PayPal
     * details travel in paypalAccountInfo.
     */
    @JsonProperty("PaymentMethod")
    private DCOCreditCardInformation dcoPaymentMethod = new DCOCreditCardInformation();

    @JsonProperty("SpecialInstruction")
    
    private String specialInstructions = "";

    @JsonProperty("DeliveryDate")
    private String deliveryDate = "";

    @JsonProperty("RequesterContactInfo")
    private ContactInfo requesterContactInformation = new ContactInfo();

    @JsonProperty("RequestType")
    private String requestType = "";

    @JsonProperty("PaymentAuthorizedIndicator")
    private boolean paymentAuthorizedIndicator = false;

    @JsonProperty("AccountInformation")
    private AccountInformation requesterAccountInformation = new AccountInformation();

    @JsonProperty("PaymentType")
    private String paymentType = "";

    /**
     * Starts null, unlike the other nested objects, so the PayPal block is left out of the XML
     * until a value is set.
     */
    @JsonProperty("PaypalAccountInformation")
    private PaypalAccountInformation paypalAccountInfo = null;

    /**
     * Carries no JsonProperty name, unlike its neighbours; buildXML still writes it as an
     * InterceptSource element when it is non-empty.
     */
    private String interceptSource = "";

    /**
     * Bound from JSON as InfoNoticeNumber but written to the XML as an InfoNotice element.
     */
    @JsonProperty("InfoNoticeNumber")
    private String infoNotice = "";

    @JsonProperty("InquiryCode")
    private String inquiryCode = "";

    @JsonProperty("TrackingNumberInitiatedIndicator")
    private boolean trackingNumberInitiatedIndicator = false;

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

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public ContactInfo getRequesterContactInformation() {
        return requesterContactInformation;
    }

    public void setRequesterContactInformation(
            ContactInfo requesterContactInformation) {
        this.requesterContactInformation = requesterContactInformation;
    }

    public AccountInformation getRequesterAccountInformation() {
        return requesterAccountInformation;
    }

    public void setRequesterAccountInformation(
            AccountInformation requesterAccountInformation) {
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

    public DCOCreditCardInformation getDcoPaymentMethod() {
        return dcoPaymentMethod;
    }

    public void setDcoPaymentMethod(DCOCreditCardInformation dcoPaymentMethod) {
        this.dcoPaymentMethod = dcoPaymentMethod;
    }

    /**
     * Appends elements strictly in the order of the statements below, so moving a block changes
     * the element order in the output. The string fields are dereferenced without null checks. A
     * null locale, specialInstructions, paymentType, interceptSource or infoNotice throws
     * NullPointerException, as does a null request or requesterContactInformation.
     */
    @Override
    public String buildXML() {

        StringBuilder builder = new StringBuilder();
        // This method closes soapenv:Body and soapenv:Envelope itself, so the header helper's
        // output has to leave the envelope open. The namespace and the "dco" prefix passed here
        // must match the prefix every element below uses.
        builder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                "dco"));
        builder.append("<soapenv:Body>");

        builder.append("<" + "dco"
                + ":RescheduleDeliveryRequest>");
        builder.append(this.request.buildRequestXML());

        // Locale is optional: the default empty string omits the element entirely rather than
        // writing an empty one.
        if (!this.locale.equals("")) {
            builder.append("<" + "dco" + ":Locale" + ">");
            builder.append(escapeXml(this.locale));
            builder.append("</" + "dco" + ":Locale" + ">");
        }
        // TrackingNumber is always written, even as an empty element when unset; a null value
        // comes back null from escapeXml, and StringBuilder appends the text "null".
        builder.append("<" + "dco" + ":TrackingNumber"
                + ">");
        builder.append(escapeXml(this.trackingNumber));
        builder.append("</" + "dco" + ":TrackingNumber"
                + ">");
        if (!this.specialInstructions.equals("")) {
            builder.append("<" + "dco"
                    + ":SpecialInstruction" + ">");
            builder.append(escapeXml(this.specialInstructions));
            builder.append("</" + "dco"
                    + ":SpecialInstruction" + ">");
        }
        builder.append(this.requesterContactInformation.buildContactInfoXML(
                "RequesterContactInfo", "dco"));
        // DeliveryDate and RequestType are written unconditionally, like TrackingNumber.
        builder.append("<" + "dco" + ":DeliveryDate" + ">");
        builder.append(escapeXml(this.deliveryDate));
        builder.append("</" + "dco" + ":DeliveryDate"
                + ">");
        builder.append("<" + "dco" + ":RequestType" + ">");
        builder.append(escapeXml(this.requestType));
        builder.append("</" + "dco" + ":RequestType" + ">");
        // The card block depends on paymentType, not on the card object's contents. With
        // paymentType "  " the trim leaves "", so neither PaymentMethod nor PaymentType is
        // written, even though dcoPaymentMethod holds its default instance.
        if ((this.dcoPaymentMethod != null)
                && !this.paymentType.trim().equals(""))
            builder.append(this.dcoPaymentMethod.buildCreditCardInformationXML(
                    "PaymentMethod", "dco"));
        if (!this.paymentType.trim().equals("")) {
            builder.append("<" + "dco" + ":PaymentType"
                    + ">");
            builder.append(escapeXml(this.paymentType));
            builder.append("</" + "dco" + ":PaymentType"
                    + ">");
        }

        // The indicator is an empty element whose presence means true; false writes nothing.
        if (this.paymentAuthorizedIndicator)
            builder.append("<" + "dco"
                    + ":PaymentAuthorizedIndicator/>");
        // Written only when the object is non-null and its own isEmpty check reports false.
        if ((this.requesterAccountInformation != null)
                && !this.requesterAccountInformation.isEmpty())
            builder.append(this.requesterAccountInformation
                    .buildAccountInformationXML("AccountInformation", "dco"));
        // The PayPal object writes its whole element, tags included, given only the prefix.
        if (this.paypalAccountInfo != null) {
            builder.append(this.paypalAccountInfo.toXmlString("dco"));
        }
        if (!this.interceptSource.equals("")) {
            builder.append("<" + "dco" + ":InterceptSource"
                    + ">");
            builder.append(escapeXml(this.interceptSource));
            builder.append("</" + "dco"
                    + ":InterceptSource" + ">");
        }
        if (!this.infoNotice.equals("")) {
            builder.append("<" + "dco" + ":InfoNotice" + ">");
            builder.append(escapeXml(this.infoNotice));
            builder.append("</" + "dco" + ":InfoNotice"
                    + ">");
        }
        // Closing tags mirror the opening ones in reverse: the request element, then Body, then
        // Envelope.
        builder.append("</" + "dco" + ":RescheduleDeliveryRequest>");
        builder.append("</soapenv:Body>");
        builder.append("</soapenv:Envelope>");

        return builder.toString();
    }

    /**
     * Replaces the five XML special characters with entity references and copies every other
     * character unchanged; for example "A&B<C" becomes "A&amp;B&lt;C". Null comes back as null,
     * and the empty string as the empty string.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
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

    public PaypalAccountInformation getPaypalAccountInfo() {
        return paypalAccountInfo;
    }

    public void setPaypalAccountInfo(PaypalAccountInformation paypalAccountInfo) {
        this.paypalAccountInfo = paypalAccountInfo;
    }

    public boolean getPaymentAuthorizedIndicator() {
        return this.paymentAuthorizedIndicator;
    }

    public String getInterceptSource() {
        return interceptSource;
    }

    public void setInterceptSource(String interceptSource) {
        this.interceptSource = interceptSource;
    }

    public String getInfoNotice() {
        return infoNotice;
    }

    public void setInfoNotice(String infoNotice) {
        this.infoNotice = infoNotice;
    }

    public void setPaymentAuthorizedIndicator(
            boolean paymentAuthorizedIndicator) {
        this.paymentAuthorizedIndicator = paymentAuthorizedIndicator;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public boolean isTrackingNumberInitiatedIndicator() {
        return trackingNumberInitiatedIndicator;
    }

    public void setTrackingNumberInitiatedIndicator(
            boolean trackingNumberInitiatedIndicator) {
        this.trackingNumberInitiatedIndicator = trackingNumberInitiatedIndicator;
    }
}
