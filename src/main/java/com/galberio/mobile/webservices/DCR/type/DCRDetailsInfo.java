/*
 * Builds the DCDetails block of the request body from the details the caller has set.
 * buildDetailsInfoXML writes child blocks in a fixed order: the method block, an optional option
 * code, an optional requested date and retail location, then the package, redirect-address and
 * phone blocks. After those come the residential flag, an optional reason, optional instructions
 * and the tax flag. Each nested block comes from that object's own builder with the same prefix,
 * while this class escapes its own text fields. DCRRequest calls it with the root name
 * "DCDetails".
 */
package com.galberio.mobile.webservices.DCR.type;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

public class DCRDetailsInfo implements Serializable{

	private static final long serialVersionUID = -187874731091673335L;
	
	/**
	 * Every nested object starts as a fresh instance, so the unconditional builder calls below
	 * never see null unless a setter stores it.
	 */
	private DCRRedirectAddressInfo redirectAddressInfo = new DCRRedirectAddressInfo();
	private CodeDescription reasonType = new CodeDescription();
	private DCRPackageInfo packageInfo = new DCRPackageInfo();
	private CodeDescription dcoOptionType = new CodeDescription();
	private DCRMethodInfo methodInfo = new DCRMethodInfo();
	private Phone phone = new Phone();
	/**
	 * This string indicator is separate from the boolean residentialAddressIndicator, and only the
	 * boolean is written by buildDetailsInfoXML.
	 */
	private String resAddressIndicator  = "";
	private String instructions = "";
	/**
	 * The requested date and retail location ID are passed through as text, with no format check.
	 */
	private String requestedDeliveryDate = "";
	private String originalRetailLocationID = "";
	private boolean taxInfoIndicator = false;
	private boolean residentialAddressIndicator = false;
	
	public DCRRedirectAddressInfo getRedirectAddressInfo() {
		return redirectAddressInfo;
	}

	public void setRedirectAddressInfo(DCRRedirectAddressInfo redirectAddressInfo) {
		this.redirectAddressInfo = redirectAddressInfo;
	}

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}

	public String getResAddressIndicator() {
		return resAddressIndicator;
	}

	public void setResAddressIndicator(String resAddressIndicator) {
		this.resAddressIndicator = resAddressIndicator;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public CodeDescription getReasonType() {
		return reasonType;
	}

	public void setReasonType(CodeDescription reasonType) {
		this.reasonType = reasonType;
	}

	public DCRPackageInfo getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(DCRPackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	public String getRequestedDeliveryDate() {
		return requestedDeliveryDate;
	}

	public void setRequestedDeliveryDate(String requestedDeliveryDate) {
		this.requestedDeliveryDate = requestedDeliveryDate;
	}

	public String getOriginalRetailLocationID() {
		return originalRetailLocationID;
	}

	public void setOriginalRetailLocationID(String originalRetailLocationID) {
		this.originalRetailLocationID = originalRetailLocationID;
	}

	public CodeDescription getDcoOptionType() {
		return dcoOptionType;
	}

	public void setDcoOptionType(CodeDescription dcoOptionType) {
		this.dcoOptionType = dcoOptionType;
	}

	public DCRMethodInfo getMethodInfo() {
		return methodInfo;
	}

	public void setMethodInfo(DCRMethodInfo methodInfo) {
		this.methodInfo = methodInfo;
	}
	
	public boolean isTaxInfoIndicator() {
		return taxInfoIndicator;
	}

	public void setTaxInfoIndicator(boolean taxInfoIndicator) {
		this.taxInfoIndicator = taxInfoIndicator;
	}

	public boolean isResidentialAddressIndicator() {
		return residentialAddressIndicator;
	}

	public void setResidentialAddressIndicator(boolean residentialAddressIndicator) {
		this.residentialAddressIndicator = residentialAddressIndicator;
	}

	/**
	 * Private copy of the entity escaping used by the sibling type classes; a null argument
	 * throws.
	 */
	private static String escapeXml(String value) {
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

	public String buildDetailsInfoXML(String rootName, String nameSpace) {
		StringBuilder requestXML = new StringBuilder();

		requestXML.append("<" + nameSpace + ":" + rootName + ">");
		// The method, package, redirect-address and phone blocks are appended with no emptiness
		// check, so their own builders decide what an unset value produces.
		requestXML.append(methodInfo.buildMethodInfoXML("DCMethod", nameSpace));
		// The option code here and the reason code below are skipped when CodeDescription.isEmpty
		// reports them empty, so an unset code adds nothing.
		if(!dcoOptionType.isEmpty())
			requestXML.append(dcoOptionType.buildCodeDescriptionType("DCOption", nameSpace));
		if(!requestedDeliveryDate.equals("")){
			requestXML.append("<" + nameSpace + ":RequestedDeliveryDate>");
			requestXML.append(escapeXml(requestedDeliveryDate));
			requestXML.append("</" + nameSpace + ":RequestedDeliveryDate>");
		}
		if(!originalRetailLocationID.equals("")){
			requestXML.append("<" + nameSpace + ":OriginalRetailLocationID>");
			requestXML.append(escapeXml(originalRetailLocationID));
			requestXML.append("</" + nameSpace + ":OriginalRetailLocationID>");
		}
		requestXML.append(packageInfo.buildPackageInfoXML("PackageInformation", nameSpace));
		requestXML.append(redirectAddressInfo.buildRedirectAddressInfoInfoXML("RedirectAddress", nameSpace));
		requestXML.append(phone.buildPhoneXML("Phone", nameSpace));
		
		// Boolean flags become self-closing elements with no content: with prefix "dcr", a true
		// residentialAddressIndicator adds <dcr:ResidentialAddressIndicator />, and false adds
		// nothing.
		if(residentialAddressIndicator){
			requestXML.append("<" + nameSpace + ":ResidentialAddressIndicator />");
		}
		if(!reasonType.isEmpty())
			requestXML.append(reasonType.buildCodeDescriptionType("Reason", nameSpace));
		
		if(!instructions.equals("")){
			requestXML.append("<" + nameSpace + ":Instructions>");
			requestXML.append(escapeXml(instructions));
			requestXML.append("</" + nameSpace + ":Instructions>");
		}
		
		
		// The tax flag is written last, after Instructions, in the same presence-only form.
		if(taxInfoIndicator){
			requestXML.append("<" + nameSpace + ":TaxInformationIndicator />");
		}
		
		requestXML.append("</" + nameSpace + ":" + rootName + ">");

		return requestXML.toString();

	}

}
