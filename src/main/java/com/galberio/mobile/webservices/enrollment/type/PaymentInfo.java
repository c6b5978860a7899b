/*
 * Holds one payment card's details, two yes/no indicators and a billing address, and renders them
 * as a namespaced XML element. Strings start empty and the address starts as a new Address, so
 * isEmpty and buildPaymentInfo can call methods on them directly. buildPaymentInfo writes the
 * parent element and always includes PaymentCardUsed. It adds each other value only when it is set
 * and leaves the address to Address.buildXml.
 */
package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    private static final long serialVersionUID = -7701071713899396570L;
    private String paymentCardUsed = "";
    private String cardNumber = "";
    private String cardType = "";
    private String expirationMonth = "";
    private String expirationYear = "";
    private String verificationCode = "";
    private boolean saveToProfileIndicator = false;
    private boolean useDeliveryAddressIndicator = false;
    /**
     * Must stay non-null, because isEmpty and buildPaymentInfo call isEmpty on it without a check
     * and would throw.
     */
    private Address billingAddress = new Address();

    public String getPaymentCardUsed() {
        return paymentCardUsed;
    }

    public void setPaymentCardUsed(String paymentCardUsed) {
        this.paymentCardUsed = paymentCardUsed;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public boolean isSaveToProfileIndicator() {
        return saveToProfileIndicator;
    }

    public void setSaveToProfileIndicator(boolean saveToProfileIndicator) {
        this.saveToProfileIndicator = saveToProfileIndicator;
    }

    public boolean isUseDeliveryAddressIndicator() {
        return useDeliveryAddressIndicator;
    }

    public void setUseDeliveryAddressIndicator(boolean useDeliveryAddressIndicator) {
        this.useDeliveryAddressIndicator = useDeliveryAddressIndicator;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * True only when every string field is empty and the address reports empty. The two indicators
     * are not part of the test, so an instance with only saveToProfileIndicator set still counts
     * as empty.
     */
    public boolean isEmpty() {
        return (paymentCardUsed.equals("") && cardNumber.equals("") && cardType.equals("") && expirationMonth.equals("") && expirationYear.equals("")
                && verificationCode.equals("") && billingAddress.isEmpty());
    }

    /**
     * Output follows the field order: PaymentCardUsed, CardNumber, CardType, ExpirationMonth,
     * ExpirationYear, VerificationCode, the two indicators, then BillingAddress. Take
     * paymentCardUsed "X", expirationMonth "04", saveToProfileIndicator true, everything else
     * empty, parent "PaymentInfo" and prefix "ns". The result is
     * <ns:PaymentInfo><ns:PaymentCardUsed>X</ns:PaymentCardUsed><ns:ExpirationMonth>04</ns:ExpirationMonth><ns:SaveToProfileIndicator>true</ns:SaveToProfileIndicator></ns:PaymentInfo>.
     */
    public String buildPaymentInfo(String parentElement, String nameSpace) {
        StringBuilder paymentInfo = new StringBuilder();

        paymentInfo.append("<" + nameSpace + ":" + parentElement + ">");

        // Written even when the value is empty, which gives
        // <ns:PaymentCardUsed></ns:PaymentCardUsed>. The children below are written only when set.
        paymentInfo.append("<" + nameSpace + ":PaymentCardUsed>");
        paymentInfo.append(escapeXml(paymentCardUsed));
        paymentInfo.append("</" + nameSpace + ":PaymentCardUsed>");

        // Each optional string is tested with equals(""), so every one of these fields must be
        // non-null when this method runs.
        if (!cardNumber.equals("")) {
            paymentInfo.append("<" + nameSpace + ":CardNumber>");
            paymentInfo.append(escapeXml(cardNumber));
            paymentInfo.append("</" + nameSpace + ":CardNumber>");
        }

        if (!cardType.equals("")) {
            paymentInfo.append("<" + nameSpace + ":CardType>");
            paymentInfo.append(escapeXml(cardType));
            paymentInfo.append("</" + nameSpace + ":CardType>");
        }

        if (!expirationMonth.equals("")) {
            paymentInfo.append("<" + nameSpace + ":ExpirationMonth>");
            paymentInfo.append(escapeXml(expirationMonth));
            paymentInfo.append("</" + nameSpace + ":ExpirationMonth>");
        }

        if (!expirationYear.equals("")) {
            paymentInfo.append("<" + nameSpace + ":ExpirationYear>");
            paymentInfo.append(escapeXml(expirationYear));
            paymentInfo.append("</" + nameSpace + ":ExpirationYear>");
        }

        if (!verificationCode.equals("")) {
            paymentInfo.append("<" + nameSpace + ":VerificationCode>");
            paymentInfo.append(escapeXml(verificationCode));
            paymentInfo.append("</" + nameSpace + ":VerificationCode>");
        }

        // Indicators appear only when true, as the literal text true; false is expressed by
        // leaving the element out.
        if (saveToProfileIndicator) {
            paymentInfo.append("<" + nameSpace + ":SaveToProfileIndicator>");
            paymentInfo.append(saveToProfileIndicator);
            paymentInfo.append("</" + nameSpace + ":SaveToProfileIndicator>");
        }

        if (useDeliveryAddressIndicator) {
            paymentInfo.append("<" + nameSpace + ":UseDeliveryAddressIndicator>");
            paymentInfo.append(useDeliveryAddressIndicator);
            paymentInfo.append("</" + nameSpace + ":UseDeliveryAddressIndicator>");
        }

        // The address writes its own BillingAddress element under the same prefix, and is skipped
        // entirely when it reports empty.
        if (!billingAddress.isEmpty()) {
            paymentInfo.append(billingAddress.buildXml("BillingAddress", nameSpace));
        }

        paymentInfo.append("</" + nameSpace + ":" + parentElement + ">");

        return paymentInfo.toString();
    }

    /**
     * Applied to every string child before it is placed between tags. A null input comes back
     * null.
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
}
