/*
 * Holds one package's charge figures and shipment flags, mapped to and from JSON by the Jackson
 * names on its fields. The constructor sets every string to "" and both lists to empty, so isEmpty
 * and buildChargeInformationXML can test each value with equals or size without null checks.
 * buildChargeInformationXML writes a subset of the fields as namespace-prefixed XML. It escapes
 * each string through escapeXml and hands each tax entry and each intercept detail to that item's
 * own XML method. getChargeDetail finds one intercept detail by its option.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class ChargeInformation implements Serializable {

	private static final long serialVersionUID = 2701896295905748920L;

	@JsonProperty("TrackingNumber")
	private String trackingNumber;
	
	@JsonProperty("BrilevikCharge")
	private String brilevikCharge;
	
	@JsonProperty("InterceptCharge")
	private String interceptCharge;
	
	@JsonProperty("TransportationCharge")
	private String transportationCharge;
	
	/**
	 * There is no setter for this list. Entries arrive through JSON or are added to the list that
	 * getTaxes returns, and buildChargeInformationXML writes each one.
	 */
	@JsonProperty("Taxes")
	private ArrayList<Taxes> taxes;
	
	@JsonProperty("TotalCharge")
	private String totalCharge;
	
	@JsonProperty("ChargeCurrency")
	private String chargeCurrency;

	@JsonProperty("EstimatedDeliveryDate")
	private String estimatedDeliveryDate;
	
	@JsonProperty("DowngradeServiceCode")
	private String downgradeServiceCode;
	
	@JsonProperty("OversizeCode")
	private String oversizeCode;
	
	@JsonProperty("PackagingType")
	private String packagingType;
	
	@JsonProperty("PackageWeight")
	private String packageWeight;
	
	@JsonProperty("PackageWeightUOM")
	private String packageWeightUOM;
	
	@JsonProperty("InterceptChargeDetail")
	private ArrayList<InterceptChargeDetail> interceptChargeDetail;
	
	private boolean packageWeightIndicator;
	
	@JsonProperty("AdditionalHandlingIndicator")
	private boolean additionalHandlingIndicator;
	
	private boolean transportationAppliedIndicator;
	
	@JsonProperty("ResidentialIndicator")
	private boolean residentialIndicator;
	
	@JsonProperty("ServiceDowngradeIndicator")
	private boolean serviceDowngradeIndicator;
	
	/**
	 * Neither isEmpty nor buildChargeInformationXML reads this field or any field declared after
	 * it down to totalTax; they are carried only through the JSON mapping and their accessors.
	 */
	@JsonProperty("ShipperName")
	private String shipperName;
	
	@JsonProperty("DisplayShipperNameIndicator")
	private boolean displayShipperNameIndicator;
	
	@JsonProperty("ChargesPaidByShipperIndicator")
	private boolean chargesPaidByShipperIndicator;
	
	@JsonProperty("TransportationChargesPaidByShipperIndicator")
	private boolean transportationChargesPaidByShipperIndicator;
	
	@JsonProperty("ShipperMsgDisplayForTransportationChargesIndicator")
	private boolean ShipperMsgDisplayForTransportationChargesIndicator;
	
	@JsonProperty("TaxDisclaimerCode")
	private String taxDisclaimerCode;
	
	@JsonProperty("PreTaxTotalCharge")
	private String preTaxTotalCharge;
	
	@JsonProperty("ServiceCode")
	private String serviceCode;
	
	@JsonProperty("ServiceDescription")
	private String serviceDescription;
	
	@JsonProperty("ChargesPaidByThirdPartyShipper")
	private boolean chargesPaidByThirdPartyShipper;

	@JsonProperty("TotalTax")
	private String totalTax;
	
	/**
	 * The rest of the class depends on these non-null defaults. A string later set to null makes
	 * isEmpty and buildChargeInformationXML throw NullPointerException at their equals calls, and
	 * a null intercept detail list does the same at size or at the loop.
	 */
	public ChargeInformation() {
		trackingNumber = "";
		brilevikCharge = "";
		interceptCharge = "";
		transportationCharge = "";
		taxes = new ArrayList<Taxes>();
		totalCharge = "";
		chargeCurrency = "";
		estimatedDeliveryDate = "";
		downgradeServiceCode = "";
		oversizeCode = "";
		packagingType = "";
		packageWeight = "";
		packageWeightUOM = "";
		interceptChargeDetail = new ArrayList<InterceptChargeDetail>();
		packageWeightIndicator = false;
		additionalHandlingIndicator = false;
		transportationAppliedIndicator = false;
		residentialIndicator = false;
		serviceDowngradeIndicator = false;
		shipperName = "";
		displayShipperNameIndicator = false;
		chargesPaidByShipperIndicator = false;
		transportationChargesPaidByShipperIndicator = false;
		ShipperMsgDisplayForTransportationChargesIndicator = false;
		taxDisclaimerCode = "";
		preTaxTotalCharge = "";
		serviceCode = "";
		serviceDescription = "";
		chargesPaidByThirdPartyShipper = false;
		totalTax = "";
	}
	public String getShipperName() {
		return shipperName;
	}
	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}
	public boolean isDisplayShipperNameIndicator() {
		return displayShipperNameIndicator;
	}
	public void setDisplayShipperNameIndicator(boolean displayShipperNameIndicator) {
		this.displayShipperNameIndicator = displayShipperNameIndicator;
	}
	public boolean isChargesPaidByShipperIndicator() {
		return chargesPaidByShipperIndicator;
	}
	public void setChargesPaidByShipperIndicator(
			boolean chargesPaidByShipperIndicator) {
		this.chargesPaidByShipperIndicator = chargesPaidByShipperIndicator;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getBrilevikCharge() {
		return brilevikCharge;
	}

	public void setBrilevikCharge(String brilevikCharge) {
		this.brilevikCharge = brilevikCharge;
	}

	public String getInterceptCharge() {
		return interceptCharge;
	}

	public void setInterceptCharge(String interceptCharge) {
		this.interceptCharge = interceptCharge;
	}

	public String getTransportationCharge() {
		return transportationCharge;
	}

	public void setTransportationCharge(String transportationCharge) {
		this.transportationCharge = transportationCharge;
	}

	/**
	 * Charges are kept as strings and never parsed here, so nothing checks totalCharge against the
	 * separate charges or taxes.
	 */
	public String getTotalCharge() {
		return totalCharge;
	}

	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;
	}

	public String getChargeCurrency() {
		return chargeCurrency;
	}

	public void setChargeCurrency(String chargeCurrency) {
		this.chargeCurrency = chargeCurrency;
	}
	
	/**
	 * Returns the list itself, not a copy, so changes made through it show up in isEmpty,
	 * getChargeDetail and the XML output.
	 */
	public ArrayList<InterceptChargeDetail> getInterceptChargeDetail() {
		return interceptChargeDetail;
	}
	public void setInterceptChargeDetail(
			ArrayList<InterceptChargeDetail> interceptChargeDetail) {
		this.interceptChargeDetail = interceptChargeDetail;
	}
	public String getEstimatedDeliveryDate() {
		return estimatedDeliveryDate;
	}
	public void setEstimatedDeliveryDate(String estimatedDeliveryDate) {
		this.estimatedDeliveryDate = estimatedDeliveryDate;
	}
	
	
	public boolean getResidentialIndicator() {
		return residentialIndicator;
	}
	public void setResidentialIndicator(boolean residentialIndicator) {
		this.residentialIndicator = residentialIndicator;
	}
	public boolean getServiceDowngradeIndicator() {
		return serviceDowngradeIndicator;
	}
	public void setServiceDowngradeIndicator(boolean serviceDowngradeIndicator) {
		this.serviceDowngradeIndicator = serviceDowngradeIndicator;
	}
	public String getDowngradeServiceCode() {
		return downgradeServiceCode;
	}
	public void setDowngradeServiceCode(String downgradeServiceCode) {
		this.downgradeServiceCode = downgradeServiceCode;
	}
	public String getOversizeCode() {
		return oversizeCode;
	}
	public void setOversizeCode(String oversizeCode) {
		this.oversizeCode = oversizeCode;
	}
	public String getPackagingType() {
		return packagingType;
	}
	public void setPackagingType(String packagingType) {
		this.packagingType = packagingType;
	}
	public String getPackageWeight() {
		return packageWeight;
	}
	public void setPackageWeight(String packageWeight) {
		this.packageWeight = packageWeight;
	}
	public String getPackageWeightUOM() {
		return packageWeightUOM;
	}
	public void setPackageWeightUOM(String packageWeightUOM) {
		this.packageWeightUOM = packageWeightUOM;
	}
	public boolean getPackageWeightIndicator() {
		return packageWeightIndicator;
	}
	public void setPackageWeightIndicator(boolean packageWeightIndicator) {
		this.packageWeightIndicator = packageWeightIndicator;
	}
	public boolean getAdditionalHandlingIndicator() {
		return additionalHandlingIndicator;
	}
	public void setAdditionalHandlingIndicator(boolean additionalHandlingIndicator) {
		this.additionalHandlingIndicator = additionalHandlingIndicator;
	}
	public boolean getTransportationAppliedIndicator() {
		return transportationAppliedIndicator;
	}
	public void setTransportationAppliedIndicator(
			boolean transportationAppliedIndicator) {
		this.transportationAppliedIndicator = transportationAppliedIndicator;
	}

	/**
	 * Reports empty only when all twelve listed strings are "" and there are no intercept details.
	 * Taxes and every boolean flag are not checked, so an object whose only content is a tax entry
	 * or a true residentialIndicator still reports empty.
	 */
	public boolean isEmpty() {
		boolean empty = true;
		// One non-blank string or a single intercept detail is enough to make the result false. A
		// string of spaces counts as content, because the test is equals(""), not a trimmed
		// comparison.
		if (!this.trackingNumber.equals("")
				|| !this.brilevikCharge.equals("")
				|| !this.interceptCharge.equals("")
				|| !this.transportationCharge.equals("")
				|| !this.totalCharge.equals("")
				|| !this.chargeCurrency.equals("")
				|| !this.estimatedDeliveryDate.equals("")
				|| !this.downgradeServiceCode.equals("")
				|| !this.oversizeCode.equals("")
				|| !this.packagingType.equals("")
				|| !this.packageWeight.equals("")
				|| !this.packageWeightUOM.equals("")
				|| this.interceptChargeDetail.size() != 0) {
			empty = false;
		}
		return empty;
	}
	
	/**
	 * Writes only non-blank strings and true flags, in a fixed element order. A false flag and an
	 * empty string produce no element at all. String values are escaped, so text containing "<"
	 * or "&" is written as an entity reference. For example, elementName "Charges" with
	 * namespace "ns" and only totalCharge "12.50" gives
	 * <ns:Charges><ns:TotalCharge>12.50</ns:TotalCharge></ns:Charges>.
	 */
	public String buildChargeInformationXML(String elementName, String namespace){
		StringBuilder builder = new StringBuilder();
		// elementName and namespace are joined as given, without escaping, and the same prefix
		// goes on every child element.
		builder.append("<" + namespace + ":" + elementName + ">");
		if (!this.trackingNumber.equals("")){
			builder.append("<" + namespace + ":TrackingNumber>");
			builder.append(escapeXml(this.trackingNumber));
			builder.append("</" + namespace + ":TrackingNumber>");
		}
		if (!this.brilevikCharge.equals("")){
			builder.append("<" + namespace + ":BrilevikCharge>");
			builder.append(escapeXml(this.brilevikCharge));
			builder.append("</" + namespace + ":BrilevikCharge>");
		}
		if (!this.interceptCharge.equals("")){
			builder.append("<" + namespace + ":InterceptCharge>");
			builder.append(escapeXml(this.interceptCharge));
			builder.append("</" + namespace + ":InterceptCharge>");
		}
		if (!this.transportationCharge.equals("")){
			builder.append("<" + namespace + ":TransportationCharge>");
			builder.append(escapeXml(this.transportationCharge));
			builder.append("</" + namespace + ":TransportationCharge>");
		}
		if (!this.totalCharge.equals("")){
			builder.append("<" + namespace + ":TotalCharge>");
			builder.append(escapeXml(this.totalCharge));
			builder.append("</" + namespace + ":TotalCharge>");
		}
		// Tax entries sit between TotalCharge and ChargeCurrency and are written in list order by
		// each entry's toXmlString with the caller's namespace; an empty list adds nothing.
		for (Taxes _Taxes : taxes) {
			builder.append(_Taxes.toXmlString(namespace));
		}
		
		if (!this.chargeCurrency.equals("")){
			builder.append("<" + namespace + ":ChargeCurrency>");
			builder.append(escapeXml(this.chargeCurrency));
			builder.append("</" + namespace + ":ChargeCurrency>");
		}
		// Each intercept detail builds its own element under the fixed name InterceptchargeDetail,
		// in list order, directly after ChargeCurrency.
		for (InterceptChargeDetail detail : interceptChargeDetail) {
			builder.append(detail.buildInterceptChargeDetailXML("InterceptchargeDetail", namespace));
		}
		if (!this.estimatedDeliveryDate.equals("")){
			builder.append("<" + namespace + ":EstimatedDeliveryDate>");
			builder.append(escapeXml(this.estimatedDeliveryDate));
			builder.append("</" + namespace + ":EstimatedDeliveryDate>");
		}
		// Flags are written only when true, with the literal text true. A false flag leaves no
		// element, so a reader of the XML cannot tell false from absent.
		if (this.residentialIndicator){
			builder.append("<" + namespace + ":ResidentialIndicator>");
			builder.append(true);
			builder.append("</" + namespace + ":ResidentialIndicator>");
		}
		if (this.serviceDowngradeIndicator){
			builder.append("<" + namespace + ":ServiceDowngradeIndicator>");
			builder.append(true);
			builder.append("</" + namespace + ":ServiceDowngradeIndicator>");
		}
		if (!this.downgradeServiceCode.equals("")){
			builder.append("<" + namespace + ":DowngradeServiceCode>");
			builder.append(escapeXml(this.downgradeServiceCode));
			builder.append("</" + namespace + ":DowngradeServiceCode>");
		}
		if (!this.oversizeCode.equals("")){
			builder.append("<" + namespace + ":OversizeCode>");
			builder.append(escapeXml(this.oversizeCode));
			builder.append("</" + namespace + ":OversizeCode>");
		}
		if (!this.packagingType.equals("")){
			builder.append("<" + namespace + ":PackagingType>");
			builder.append(escapeXml(this.packagingType));
			builder.append("</" + namespace + ":PackagingType>");
		}
		if (!this.packageWeight.equals("")){
			builder.append("<" + namespace + ":PackageWeight>");
			builder.append(escapeXml(this.packageWeight));
			builder.append("</" + namespace + ":PackageWeight>");
		}
		if (!this.packageWeightUOM.equals("")){
			builder.append("<" + namespace + ":PackageWeightUOM>");
			builder.append(escapeXml(this.packageWeightUOM));
			builder.append("</" + namespace + ":PackageWeightUOM>");
		}
		// The three package and handling flags come last, after the package weight strings and
		// just before the closing tag.
		if (this.packageWeightIndicator){
			builder.append("<" + namespace + ":PackageWeightIndicator>");
			builder.append(true);
			builder.append("</" + namespace + ":PackageWeightIndicator>");
		}
		if (this.additionalHandlingIndicator){
			builder.append("<" + namespace + ":AdditionalHandlingIndicator>");
			builder.append(true);
			builder.append("</" + namespace + ":AdditionalHandlingIndicator>");
		}
		if (this.transportationAppliedIndicator){
			builder.append("<" + namespace + ":TransportationAppliedIndicator>");
			builder.append(true);
			builder.append("</" + namespace + ":TransportationAppliedIndicator>");
		}
		
		// The closing tag mirrors the opening one, so even an object for which isEmpty is true
		// yields a bare wrapper such as <ns:Charges></ns:Charges>.
		builder.append("</" + namespace + ":" + elementName + ">");
		return builder.toString();
	}
	/**
	 * Replaces the five XML special characters with their predefined entity references; a null
	 * value throws NullPointerException.
	 */
	private static String escapeXml(String value) {
		// The ampersand must be replaced first. Done later, it would turn the &lt; produced for
		// "a<b" into a&amp;lt;b instead of a&lt;b.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	public boolean isTransportationChargesPaidByShipperIndicator() {
		return transportationChargesPaidByShipperIndicator;
	}
	public void setTransportationChargesPaidByShipperIndicator(
			boolean transportationChargesPaidByShipperIndicator) {
		this.transportationChargesPaidByShipperIndicator = transportationChargesPaidByShipperIndicator;
	}
	public boolean isShipperMsgDisplayForTransportationChargesIndicator() {
		return ShipperMsgDisplayForTransportationChargesIndicator;
	}
	public void setShipperMsgDisplayForTransportationChargesIndicator(
			boolean shipperMsgDisplayForTransportationChargesIndicator) {
		// Assigns the capitalised field; the parameter differs from it only in its first letter,
		// so no this. prefix is needed.
		ShipperMsgDisplayForTransportationChargesIndicator = shipperMsgDisplayForTransportationChargesIndicator;
	}
	/**
	 * Returns the list itself, so entries added through it are written by
	 * buildChargeInformationXML.
	 */
	public ArrayList<Taxes> getTaxes() {
		return taxes;
	}
	
	/**
	 * Walks the intercept details in order and returns the first whose option equals
	 * interceptOption ignoring case, so with duplicate options only the earliest is ever found.
	 */
	public InterceptChargeDetail getChargeDetail(String interceptOption) {
		for (Iterator<InterceptChargeDetail> iterator = getInterceptChargeDetail().iterator(); iterator.hasNext();) {
			InterceptChargeDetail _interceptChargeDetail = iterator.next();
			// The comparison ignores case, so "ab" and "AB" select the same detail.
			if (_interceptChargeDetail.getInterceptOption().equalsIgnoreCase(interceptOption))
				return _interceptChargeDetail;
			else continue;
		}
		// Null, not an exception, signals that no detail matched, which includes an empty list;
		// callers must check for it.
		return null;
	}
	public String getTaxDisclaimerCode() {
		return taxDisclaimerCode;
	}
	public void setTaxDisclaimerCode(String taxDisclaimerCode) {
		this.taxDisclaimerCode = taxDisclaimerCode;
	}
	public String getPreTaxTotalCharge() {
		return preTaxTotalCharge;
	}
	public void setPreTaxTotalCharge(String preTaxTotalCharge) {
		this.preTaxTotalCharge = preTaxTotalCharge;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	public String getServiceDescription() {
		return serviceDescription;
	}
	public void setServiceDescription(String serviceDescription) {
		this.serviceDescription = serviceDescription;
	}
	public boolean isChargesPaidByThirdPartyShipper() {
		return chargesPaidByThirdPartyShipper;
	}
	public void setChargesPaidByThirdPartyShipper(
			boolean chargesPaidByThirdPartyShipper) {
		this.chargesPaidByThirdPartyShipper = chargesPaidByThirdPartyShipper;
	}
	public String getTotalTax() {
		return totalTax;
	}
	public void setTotalTax(String totalTax) {
		this.totalTax = totalTax;
	}
}
