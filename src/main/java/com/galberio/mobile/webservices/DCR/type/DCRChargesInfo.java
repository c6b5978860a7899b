/*
 * Holds the charge figures of a reply as strings: the applied and additional-handling indicators,
 * totals before and after tax, taxes, the currency code and a list of per-type charges.
 * DCRResponse keeps one as its charges field. It has no XML builder and does no arithmetic, so
 * amounts keep whatever text they were set with.
 */
package com.galberio.mobile.webservices.DCR.type;

import java.util.ArrayList;

public class DCRChargesInfo {

	private String chargeAppliedIndicator = "";
	private String additionalHandlingIndicator = "";
	private String totalCharge = "";
	private String currencyCode = "";
	private String totalTaxes = "";
	private ArrayList<DCRChargeTypeInfo> chargeTypeList = null;
	private String preTaxTotalCharge = "";
	
	public DCRChargesInfo() {
		super();
		// The charge-type list starts empty rather than null, so callers can add to the list
		// returned by getChargeTypeList straight away.
		setChargeTypeList(new ArrayList<DCRChargeTypeInfo>());
	}
	
	public String getChargeAppliedIndicator() {
		return chargeAppliedIndicator;
	}
	public void setChargeAppliedIndicator(String chargeAppliedIndicator) {
		this.chargeAppliedIndicator = chargeAppliedIndicator;
	}
	public String getAdditionalHandlingIndicator() {
		return additionalHandlingIndicator;
	}
	public void setAdditionalHandlingIndicator(String additionalHandlingIndicator) {
		this.additionalHandlingIndicator = additionalHandlingIndicator;
	}
	public String getTotalCharge() {
		return totalCharge;
	}
	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getTotalTaxes() {
		return totalTaxes;
	}
	public void setTotalTaxes(String totalTaxes) {
		this.totalTaxes = totalTaxes;
	}
	public ArrayList<DCRChargeTypeInfo> getChargeTypeList() {
		return chargeTypeList;
	}
	public void setChargeTypeList(ArrayList<DCRChargeTypeInfo> chargeTypeList) {
		this.chargeTypeList = chargeTypeList;
	}
	public String getPreTaxTotalCharge() {
		return preTaxTotalCharge;
	}
	public void setPreTaxTotalCharge(String preTaxTotalCharge) {
		this.preTaxTotalCharge = preTaxTotalCharge;
	}

}
