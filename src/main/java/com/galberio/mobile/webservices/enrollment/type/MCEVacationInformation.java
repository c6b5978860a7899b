/*
 * Holds the details of one vacation hold as strings, plus a nested contact record, all starting
 * empty. clone produces an independent copy that includes a cloned contact record. isEquals
 * compares two instances field by field, so a copy the caller has edited can be compared with the
 * instance it came from.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

public class MCEVacationInformation implements Serializable {
    /**
     * A fixed serialization id keeps earlier serialized instances readable for as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -9034570767820598554L;
    private String vacationNumber = "";
    private String vacationStartDate = "";
    private String vacationEndDate = "";
    private String deliveryOption = "";
    private String locationId = "";
    private String rescheduleDeliveryDate = "";
    private String paymentCardUsed = "";
    private String paidBy = "";
    /**
     * Must stay non-null, because clone, isEmpty and isEquals call methods on it directly.
     */
    private MCEVacationContactInfo contactInfo = new MCEVacationContactInfo();

    public String getPaidBy() {
        return paidBy;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }

    public String getVacationNumber() {
        return vacationNumber;
    }

    public void setVacationNumber(String vacationNumber) {
        this.vacationNumber = vacationNumber;
    }

    public String getVacationStartDate() {
        return vacationStartDate;
    }

    public void setVacationStartDate(String vacationStartDate) {
        this.vacationStartDate = vacationStartDate;
    }

    public String getVacationEndDate() {
        return vacationEndDate;
    }

    public void setVacationEndDate(String vacationEndDate) {
        this.vacationEndDate = vacationEndDate;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(String deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getRescheduleDeliveryDate() {
        return rescheduleDeliveryDate;
    }

    public void setRescheduleDeliveryDate(String rescheduleDeliveryDate) {
        this.rescheduleDeliveryDate = rescheduleDeliveryDate;
    }

    public String getPaymentCardUsed() {
        return paymentCardUsed;
    }

    public void setPaymentCardUsed(String paymentCardUsed) {
        this.paymentCardUsed = paymentCardUsed;
    }

    public MCEVacationContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(MCEVacationContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * True only when the vacation number, end date, delivery option, location id and paid-by are
     * all empty strings and the contact record also reports empty. The start date, reschedule date
     * and payment card are not consulted. Every checked string must be non-null, since equals is
     * called on it.
     */
    public boolean isEmpty() {
        return (vacationNumber.equals("") && vacationEndDate.equals("") && deliveryOption.equals("") && locationId.equals("") && paidBy.equals("") && contactInfo
                .isEmpty());
    }

    @Override
    public MCEVacationInformation clone() {
        MCEVacationInformation vacationInformation = new MCEVacationInformation();

        vacationInformation.setContactInfo(this.contactInfo.clone());
        vacationInformation.setVacationNumber(this.vacationNumber);
        vacationInformation.setVacationStartDate(this.vacationStartDate);
        vacationInformation.setVacationEndDate(this.vacationEndDate);
        vacationInformation.setDeliveryOption(this.deliveryOption);
        vacationInformation.setLocationId(this.locationId);
        vacationInformation.setRescheduleDeliveryDate(this.rescheduleDeliveryDate);
        vacationInformation.setPaymentCardUsed(this.paymentCardUsed);
        vacationInformation.setPaidBy(this.paidBy);

        return vacationInformation;
    }

    /**
     * Stops at the first mismatch, starting with the contact record. The comparison is exact and
     * case-sensitive, so "A" and "a" differ. The argument and every field must be non-null. Unlike
     * isEmpty, this compares all nine fields.
     */
    public boolean isEquals(MCEVacationInformation item) {
        boolean isEqual = this.contactInfo.isEquals(item.getContactInfo()) && vacationNumber.equals(item.vacationNumber)
                && vacationStartDate.equals(item.vacationStartDate) && vacationEndDate.equals(item.vacationEndDate) && deliveryOption.equals(item.deliveryOption)
                && locationId.equals(item.locationId) && rescheduleDeliveryDate.equals(item.rescheduleDeliveryDate) && paymentCardUsed.equals(item.paymentCardUsed)
                && paidBy.equals(item.paidBy);

        return isEqual;
    }

}
