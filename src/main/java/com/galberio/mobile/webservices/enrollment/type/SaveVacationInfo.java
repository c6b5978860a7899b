/*
 * Collects the fields for saving a vacation hold, as strings plus a Phone for the contact number,
 * and writes them as a namespaced XML element. buildSaveVacationInfo writes the children in a
 * fixed order. It always includes start date, end date, delivery option, contact name and contact
 * phone, and adds location id and reschedule date only when they are set.
 */
package com.galberio.mobile.webservices.enrollment.type;

import com.galberio.mobile.webservices.common.Phone;

import unnamed.DisplayUtils;

public class SaveVacationInfo {

    // vacation start date
    private String vacationStartDate = "";
    // vacation end date
    private String vacationEndDate = "";
    // delivery option
    private String deliveryOption = "";
    // location id, sent only when set
    private String locationID = "";
    // Contact name
    private String contactName = "";
    // Contact Phone
    private Phone contactPhone = new Phone();
    // reschedule Delivery Date
    private String rescheduleDeliveryDate = "";

	public String getVacationStartDate() {
		return vacationStartDate;
	}

	public void setVacationStartDate(String vacationStartDate) {
		this.vacationStartDate = vacationStartDate;
	}

	public String getRescheduleDeliveryDate() {
		return rescheduleDeliveryDate;
	}

	public void setRescheduleDeliveryDate(String rescheduleDeliveryDate) {
		this.rescheduleDeliveryDate = rescheduleDeliveryDate;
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

	public String getLocationID() {
		return locationID;
	}

	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public Phone getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(Phone contactPhone) {
		this.contactPhone = contactPhone;
	}
	
    /**
     * Take parent "SaveVacation", prefix "ns", start date "A", end date "B", delivery option "C",
     * contact name "D", and empty location id and reschedule date. The result is
     * <ns:SaveVacation><ns:VacationStartDate>A</ns:VacationStartDate><ns:VacationEndDate>B</ns:VacationEndDate><ns:DeliveryOption>C</ns:DeliveryOption><ns:ContactName>D</ns:ContactName>,
     * then the phone fragment, then </ns:SaveVacation>.
     */
    public String buildSaveVacationInfo(String parentElement, String nameSpace) {
        StringBuilder saveVacationInfo = new StringBuilder();

        saveVacationInfo.append("<"+nameSpace+":"+parentElement+">");
        
        // The start date, end date and delivery option are written even when empty, producing an
        // empty element rather than leaving it out.
        saveVacationInfo.append("<"+nameSpace+":VacationStartDate>"); 
        saveVacationInfo.append(escapeXml(vacationStartDate)); 
        saveVacationInfo.append("</"+nameSpace+":VacationStartDate>");

        saveVacationInfo.append("<"+nameSpace+":VacationEndDate>"); 
        saveVacationInfo.append(escapeXml(vacationEndDate)); 
        saveVacationInfo.append("</"+nameSpace+":VacationEndDate>");
        
        saveVacationInfo.append("<"+nameSpace+":DeliveryOption>"); 
        saveVacationInfo.append(escapeXml(deliveryOption)); 
        saveVacationInfo.append("</"+nameSpace+":DeliveryOption>");

        // Location id is skipped when DisplayUtils.isNullOrEmpty flags it.
        if(!DisplayUtils.isNullOrEmpty(locationID)){
        saveVacationInfo.append("<"+nameSpace+":LocationID>"); 
        saveVacationInfo.append(escapeXml(locationID)); 
        saveVacationInfo.append("</"+nameSpace+":LocationID>");
        }
        
        // Contact name is always written, even when empty.
        saveVacationInfo.append("<"+nameSpace+":ContactName>"); 
        saveVacationInfo.append(escapeXml(contactName)); 
        saveVacationInfo.append("</"+nameSpace+":ContactName>");
        
        // The Phone object renders its own ContactPhone element under the same prefix, so
        // contactPhone must be non-null here.
        saveVacationInfo.append(contactPhone.buildPhoneXML("ContactPhone", nameSpace)); 
        // Tested with equals(""), so a null reschedule date makes this check throw instead of
        // skipping the element.
        if(!rescheduleDeliveryDate.equals("")){
        saveVacationInfo.append("<"+nameSpace+":RescheduleDeliveryDate>");
        saveVacationInfo.append(escapeXml(rescheduleDeliveryDate));
        saveVacationInfo.append("</"+nameSpace+":RescheduleDeliveryDate>");
        }
        saveVacationInfo.append("</"+nameSpace+":"+parentElement+">");

        return saveVacationInfo.toString();
    }

    /**
     * Escapes each string child before it goes between tags. A null input comes back null and is
     * appended as the text null.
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
