/*
 * Holds the alert entries of a reply together with an eligibility record, and answers questions
 * over that data. generateAlertsList reduces the entries to a capped, de-duplicated list of
 * destinations; isEligible reads the eligibility record; the two getDeliveryAlert methods find
 * single entries. All four read the syleRix list or syleRixEligibility, which the constructor
 * starts as an empty list and a fresh object.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.DCO.type.AlertDestinationObject;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.DCO.type.EligibilityValue;
import com.galberio.mobile.webservices.DCO.type.MyChoiceEligibility;
import com.galberio.mobile.webservices.DCO.type.ValueObject;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;

public class GetSyleRixResponse extends WebServiceResponse implements Serializable {
	private static final long serialVersionUID = 2249021066428226723L;
	private List<SyleRix> syleRix;
	private MyChoiceEligibility syleRixEligibility;
	/**
	 * No setter exists; callers fill it through the list that getPhoneList returns.
	 */
	private ArrayList<String> phoneList;
	private boolean multipieceIndicator;
	
	public GetSyleRixResponse() {
		this.syleRix = new ArrayList<SyleRix>();
		this.syleRixEligibility = new MyChoiceEligibility();
		this.phoneList = new ArrayList<String>();
		this.multipieceIndicator = false;
	}
	
	public boolean isMultipieceIndicator() {
		return multipieceIndicator;
	}

	public void setMultipieceIndicator(boolean multipieceIndicator) {
		this.multipieceIndicator = multipieceIndicator;
	}

	public ArrayList<String> getPhoneList() {
		return phoneList;
	}

	public List<SyleRix> getSyleRix() {
		return syleRix;
	}

	public void setSyleRix(List<SyleRix> syleRix) {
		this.syleRix = syleRix;
	}

	public MyChoiceEligibility getSyleRixEligibility() {
		return syleRixEligibility;
	}

	public void setSyleRixEligibility(
			MyChoiceEligibility syleRixEligibility) {
		this.syleRixEligibility = syleRixEligibility;
	}

	/**
	 * Walks the entries in order, keeping up to five distinct trimmed "04" addresses and only the
	 * first "01" and first "12" address. Example: entries 04 " a@x ", 04 "a@x", 01 "555", 01 "666"
	 * give [04 "a@x", 01 "555"], because the second 04 trims to a duplicate and textMessaging is
	 * already set when the second 01 arrives.
	 */
	public ArrayList<AlertDestinationObject> generateAlertsList() {
		ArrayList<String> uniqueEmailList = new ArrayList<String>();
		String textMessaging = "";
		String voiceMessaging = "";
		ArrayList<AlertDestinationObject> syleRixList = new ArrayList<AlertDestinationObject>();

		for (SyleRix alert : syleRix) {
			if (alert.getMediaType().equals("04")
					&& uniqueEmailList.size() < 5) {
				if (!uniqueEmailList.contains(alert
						.getDeliveryAddressValue().trim())) {
					uniqueEmailList.add(alert.getDeliveryAddressValue()
							.trim());
					syleRixList
							.add(new AlertDestinationObject("04", alert
									.getDeliveryAddressValue().trim()));
				}
			} else if (alert.getMediaType().equals("01")
					&& DisplayUtils.isEmpty(textMessaging)) {
				textMessaging = alert.getDeliveryAddressValue().trim();
				syleRixList.add(new AlertDestinationObject("01",
						alert.getDeliveryAddressValue().trim()));
			} else if (alert.getMediaType().equals("12")
					&& DisplayUtils.isEmpty(voiceMessaging)) {
				voiceMessaging = alert.getDeliveryAddressValue().trim();
				syleRixList.add(new AlertDestinationObject("12",
						alert.getDeliveryAddressValue().trim()));
			}
			// The loop ends early only when five emails, a text value and a voice value are all
			// held; otherwise it scans every entry.
			if (uniqueEmailList.size() == 5 && !DisplayUtils.isEmpty(textMessaging)
					&& !DisplayUtils.isEmpty(voiceMessaging)) {
				break;
			}
		}

		return syleRixList;
	}

	/**
	 * Returns true when any ValueObject whose feature name equals featureName holds a CREATE or
	 * MODIFY value equal to "ELIGIBLE". The inner break and the check below stop both loops at the
	 * first hit, and no match gives false.
	 */
	public boolean isEligible(String featureName) {
		boolean isEligible = false;

		for (ValueObject valueObj : syleRixEligibility.getValueObject()) {
			if (valueObj.getFeatureName().equals(featureName)) {
				for (EligibilityValue eligibilityValue : valueObj
						.getEligibilityValues()) {
					if (eligibilityValue.getType().equals("CREATE")
							|| eligibilityValue.getType().equals("MODIFY")) {
						if (eligibilityValue.getValue()
								.equals("ELIGIBLE")) {
							isEligible = true;
							break;
						}
					}
				}
			}
			
			if (isEligible) {
				break;
			}
		}

		return isEligible;
	}

	public SyleRix getDeliveryAlertByMediaType(String alertType, String mediaType) {

		for (SyleRix deliveryAlert : syleRix) {
			if (deliveryAlert.getAlertType().equals(alertType)
					&& deliveryAlert.getMediaType().equals(mediaType)) {
				return deliveryAlert;
			}
		}
		return null;
	}

	/**
	 * Compares the address exactly, without the trimming that generateAlertsList applies, and
	 * returns the first match in list order or null.
	 */
	public SyleRix getDeliveryAlertByValue(String alertType, String mediaType, String value) {
		
		for (SyleRix deliveryAlert : syleRix) {
			if (deliveryAlert.getAlertType().equals(alertType)
					&& deliveryAlert.getMediaType().equals(mediaType)
					&& deliveryAlert.getDeliveryAddressValue().equals(value)) {
				return deliveryAlert;
			}
		}
		return null;
	}
}
