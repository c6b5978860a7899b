/*
 * Describes where a piece of information came from and renders it as one XML fragment that nests
 * the phone, shipper and payment fragments. buildSourceInfoXML writes the optional type and the
 * four name or code strings first. It then always appends the three nested fragments in a fixed
 * order, passing its own namespace prefix down so the whole tree shares it. Nested objects start
 * as fresh instances and the strings as empty strings, so a default object can be rendered without
 * null checks.
 */
package com.galberio.mobile.webservices.DCR.type;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.Phone;

import java.io.Serializable;

public class DCRSourceInfo implements Serializable{
	
	private static final long serialVersionUID = -5820029584822572287L;
	
	/**
	 * Replaced wholesale by the setters below; passing null to any of the four object setters
	 * makes buildSourceInfoXML throw when it calls into that object.
	 */
	private CodeDescription sourceType = new CodeDescription();
	private Phone phone = new Phone();
	private DCRShipperInfo shipperInfo = new DCRShipperInfo();
	private DCRPaymentInformation paymentInfo = new DCRPaymentInformation();
	private String informationSourceCode = "";
	private String contactName = "";
	private String companyName = "";
	private String consigneeName = "";
	
	public CodeDescription getSourceType() {
		return sourceType;
	}
	public void setSourceType(CodeDescription sourceType) {
		this.sourceType = sourceType;
	}
	public Phone getPhone() {
		return phone;
	}
	public void setPhone(Phone phone) {
		this.phone = phone;
	}
	public DCRShipperInfo getShipperInfo() {
		return shipperInfo;
	}
	public void setShipperInfo(DCRShipperInfo shipperInfo) {
		this.shipperInfo = shipperInfo;
	}
	public DCRPaymentInformation getPaymentInfo() {
		return paymentInfo;
	}
	public void setPaymentInfo(DCRPaymentInformation paymentInfo) {
		this.paymentInfo = paymentInfo;
	}
	public String getInformationSourceCode() {
		return informationSourceCode;
	}
	public void setInformationSourceCode(String informationSourceCode) {
		this.informationSourceCode = informationSourceCode;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getConsigneeName() {
		return consigneeName;
	}
	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}
	
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	public String buildSourceInfoXML(String tag, String nameSpace){
		StringBuilder requestXMLString = new StringBuilder();
		requestXMLString.append("<" + nameSpace + ":"+ tag + ">");

		// The source type goes out under the fixed element name Type, and only when its isEmpty
		// reports false.
		if(!sourceType.isEmpty()) {
			requestXMLString.append(sourceType.buildCodeDescriptionType("Type",nameSpace));
		}
		if(!informationSourceCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "InformationSourceCode>");
			requestXMLString.append(escapeXml(informationSourceCode));
			requestXMLString.append("</" + nameSpace + ":"+ "InformationSourceCode>");
		}
		if(!contactName.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "ContactName>");
			requestXMLString.append(escapeXml(contactName));
			requestXMLString.append("</" + nameSpace + ":"+ "ContactName>");
		}
		if(!companyName.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "CompanyName>");
			requestXMLString.append(escapeXml(companyName));
			requestXMLString.append("</" + nameSpace + ":"+ "CompanyName>");
		}
		if(!consigneeName.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "ConsigneeName>");
			requestXMLString.append(escapeXml(consigneeName));
			requestXMLString.append("</" + nameSpace + ":"+ "ConsigneeName>");
		}
		
		// These three have no emptiness test, so even a default object emits a Shipper wrapper and
		// a PaymentInformation wrapper with its credit card fragment. The order Phone, Shipper,
		// PaymentInformation follows the statements here.
		requestXMLString.append(phone.buildPhoneXML("Phone", nameSpace));
		requestXMLString.append(shipperInfo.buildShipperInfoXML("Shipper", nameSpace));
		requestXMLString.append(paymentInfo.buildPaymentInfoXML("PaymentInformation", nameSpace));
		
		// Written after the nested fragments so they sit inside the wrapper; moving this line
		// earlier would place them outside it.
		requestXMLString.append("</" + nameSpace + ":"+ tag + ">");
		
		return requestXMLString.toString();
	}

}
