/*
 * Lists the options offered for a package. It keeps three lists of BCDNDateInfo entries (same-day
 * will-call, will-call, future delivery), a list of return-to-sender code descriptions, the
 * jalviRixAddress string and three indicator strings. The constructor sets each string to empty
 * and installs a new empty list in each of the four list fields through their setters, replacing
 * the null field initializers. Every getter on a new instance therefore returns a non-null value,
 * and iterating an option list with no entries simply does nothing. The getters hand out the live
 * lists, so a caller that adds dates changes this object.
 */
package com.galberio.mobile.webservices.BCDN.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class DCROptions implements Serializable{

	private static final long serialVersionUID = -3538239739500974701L;
	
	/**
	 * All four null initializers are overwritten in the constructor; a null list can come back
	 * only after a setter is called with null.
	 */
	private ArrayList<BCDNDateInfo> sameDayWillCallLists = null;
	private ArrayList<BCDNDateInfo> willCallLists = null;
	private ArrayList<BCDNDateInfo> futureDeliveryLists = null;
	private  ArrayList<CodeDescription> returnToSenderList = null;
	private String jalviRixAddress;
	/**
	 * The indicators are plain strings; no fixed set of values is enforced here, and an indicator
	 * that is never set holds the empty string.
	 */
	private String redelToMyAddressIndicator;
	private String delToUPSAPIndicator;
	private String addressModificationIndicator;

	public DCROptions() {
		this.jalviRixAddress="";
		this.redelToMyAddressIndicator="";
		this.delToUPSAPIndicator="";
		this.addressModificationIndicator="";
		// Going through the setters has the same effect as assigning the fields directly, since
		// each setter only stores its argument.
		setSameDayWillCallLists(new ArrayList<BCDNDateInfo>());
		setWillCallLists(new ArrayList<BCDNDateInfo>());
		setFutureDeliveryLists(new ArrayList<BCDNDateInfo>());
		setReturnToSenderList(new ArrayList<CodeDescription>());
	}

	public ArrayList<BCDNDateInfo> getSameDayWillCallLists() {
		return sameDayWillCallLists;
	}

	public void setSameDayWillCallLists(ArrayList<BCDNDateInfo> sameDayWillCallLists) {
		this.sameDayWillCallLists = sameDayWillCallLists;
	}

	public ArrayList<BCDNDateInfo> getFutureDeliveryLists() {
		return futureDeliveryLists;
	}

	public void setFutureDeliveryLists(ArrayList<BCDNDateInfo> futureDeliveryLists) {
		this.futureDeliveryLists = futureDeliveryLists;
	}

	public ArrayList<BCDNDateInfo> getWillCallLists() {
		return willCallLists;
	}

	public void setWillCallLists(ArrayList<BCDNDateInfo> willCallLists) {
		this.willCallLists = willCallLists;
	}

	public ArrayList<CodeDescription> getReturnToSenderList() {
		return returnToSenderList;
	}

	public void setReturnToSenderList(ArrayList<CodeDescription> returnToSenderList) {
		this.returnToSenderList = returnToSenderList;
	}

	public String getJalviRixAddress() {
		return jalviRixAddress;
	}

	public void setJalviRixAddress(String jalviRixAddress) {
		this.jalviRixAddress = jalviRixAddress;
	}

	public String getRedelToMyAddressIndicator() {
		return redelToMyAddressIndicator;
	}

	public void setRedelToMyAddressIndicator(String redelToMyAddressIndicator) {
		this.redelToMyAddressIndicator = redelToMyAddressIndicator;
	}

	public String getDelToUPSAPIndicator() {
		return delToUPSAPIndicator;
	}

	public void setDelToUPSAPIndicator(String delToUPSAPIndicator) {
		this.delToUPSAPIndicator = delToUPSAPIndicator;
	}

	public String getAddressModificationIndicator() {
		return addressModificationIndicator;
	}

	public void setAddressModificationIndicator(String addressModificationIndicator) {
		this.addressModificationIndicator = addressModificationIndicator;
	}

}
