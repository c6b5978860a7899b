package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class MCEVacationContactInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("ContactName")
	private String contactName = "";
	@JsonProperty("ContactPhone")
	private Phone contactPhone = new Phone();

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
	 * True while neither the name nor the phone is set.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return contactName.length() == 0 && contactPhone.isEmpty();
	}

	/**
	 * Same name, number and extension as the given contact.
	 */
	public boolean isEquals(MCEVacationContactInfo item) {
		return contactName.equals(item.contactName) && contactPhone.getNumber().equals(item.contactPhone.getNumber())
				&& contactPhone.getExtension().equals(item.contactPhone.getExtension());
	}

	@Override
	public MCEVacationContactInfo clone() {
		MCEVacationContactInfo copy = new MCEVacationContactInfo();
		copy.contactName = contactName;
		copy.contactPhone.setNumber(contactPhone.getNumber());
		copy.contactPhone.setExtension(contactPhone.getExtension());
		return copy;
	}
}
