package com.galberio.mobile.webservices.enrollment.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.type.SMSPhoneList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * holds the response of getSMSPhoneList API
 */

public class GetSMSPhoneListResponse extends WebServiceResponse implements
		Serializable {

	/**
	 * Fixed version id for Java serialization; changing it breaks reading earlier serialized data.
	 */
	private static final long serialVersionUID = -2182103879255823043L;
	// List of SMSPhone
	private SMSPhoneList smsPhoneList = new SMSPhoneList();
	// List of disclaimer
	private ArrayList<String> disclaimers = new ArrayList<String>();

	/**
	 * @return the smsPhoneList
	 */
	public SMSPhoneList getSmsPhoneList() {
		// Returns the live object, so caller changes affect this response.
		return smsPhoneList;
	}

	/**
	 * @param smsPhoneList
	 *            the smsPhoneList to set
	 */
	public void setSmsPhoneList(SMSPhoneList smsPhoneList) {
		// Keeps the caller's object itself; null is accepted as given.
		this.smsPhoneList = smsPhoneList;
	}

	/**
	 * @return the disclaimers
	 */
	public ArrayList<String> getDisclaimers() {
		return disclaimers;
	}

	/**
	 * @param disclaimers
	 *            the disclaimers to set
	 */
	public void setDisclaimers(ArrayList<String> disclaimers) {
		this.disclaimers = disclaimers;
	}

}
