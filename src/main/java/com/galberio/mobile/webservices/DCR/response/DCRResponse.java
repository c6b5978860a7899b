/*
 * Holds the data of one reply: package and service details, an option code, charges, a residential
 * indicator, an estimated delivery date and a list of disclaimers. It has no parsing or building
 * logic and only keeps values that other code sets and reads through the accessors. Every field
 * starts non-null, as empty strings, fresh objects or an empty list, so readers need no null
 * checks unless a setter stores null.
 */
package com.galberio.mobile.webservices.DCR.response;

import com.galberio.mobile.webservices.DCR.type.DCRChargesInfo;
import com.galberio.mobile.webservices.DCR.type.DCRPackageInfo;
import com.galberio.mobile.webservices.DCR.type.DCRServiceInfo;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.util.ArrayList;

public class DCRResponse extends WebServiceResponse {

	private static final long serialVersionUID = -8034157414074724869L;
	private DCRPackageInfo packageInfo = new DCRPackageInfo();
	private DCRServiceInfo serviceInfo = new DCRServiceInfo();
	private CodeDescription dcoOptionType = new CodeDescription();
	private DCRChargesInfo dcrCharges = new DCRChargesInfo();
	/**
	 * Indicators and dates stay as raw strings, and nothing here converts or checks their format.
	 */
	private String resAddressIndicator = "";
	private String estimatedDeliveryDate  = "";
	
	private ArrayList<CodeDescription> disclaimerList = null;
	
	public DCRResponse() {
		// The list starts empty here instead of at the field, and getDisclaimerList hands out this
		// same list, so callers can add disclaimers to it in place.
		setDisclaimerList(new ArrayList<CodeDescription>());
	}

	public DCRPackageInfo getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(DCRPackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	public DCRServiceInfo getServiceInfo() {
		return serviceInfo;
	}

	public void setServiceInfo(DCRServiceInfo serviceInfo) {
		this.serviceInfo = serviceInfo;
	}

	public String getResAddressIndicator() {
		return resAddressIndicator;
	}

	public void setResAddressIndicator(String resAddressIndicator) {
		this.resAddressIndicator = resAddressIndicator;
	}

	public String getEstimatedDeliveryDate() {
		return estimatedDeliveryDate;
	}

	public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
		this.estimatedDeliveryDate = estimatedDeliveryDate;
	}

	public CodeDescription getDcoOptionType() {
		return dcoOptionType;
	}

	public void setDcoOptionType(CodeDescription dcoOptionType) {
		this.dcoOptionType = dcoOptionType;
	}

	public DCRChargesInfo getDcrCharges() {
		return dcrCharges;
	}

	public void setDcrCharges(DCRChargesInfo dcrCharges) {
		this.dcrCharges = dcrCharges;
	}

	public ArrayList<CodeDescription> getDisclaimerList() {
		return disclaimerList;
	}

	public void setDisclaimerList(ArrayList<CodeDescription> disclaimerList) {
		this.disclaimerList = disclaimerList;
	}
	

}
