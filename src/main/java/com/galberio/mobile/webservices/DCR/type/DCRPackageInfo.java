/*
 * Describes one package and writes it as the PackageInformation block of the request details.
 * buildPackageInfoXML emits an optional InquiryNumber and then the service block from the nested
 * DCRServiceInfo. It follows with a Package element holding the packaging type, the weight block
 * from the nested Weight object and the optional rating and oversize values. Text fields are
 * escaped and are treated as unset when empty.
 */
package com.galberio.mobile.webservices.DCR.type;

import com.galberio.mobile.webservices.track.response.type.Weight;

import java.io.Serializable;

public class DCRPackageInfo implements Serializable{

	private static final long serialVersionUID = -6758077886957185157L;
	
	private String packageTypeCode = "";
	/**
	 * Holds a Weight object, and buildPackageInfoXML asks it for the PackageWeight block.
	 */
	private Weight unitOfMeasurement = new Weight();
	private String defaultWeightIndicator = "";
	private String packageWeightRating = "";
	private String oversizePackage = "";
	private String pkgInquiryNumber = "";
	private DCRServiceInfo serviceInfo = new DCRServiceInfo();
	
	public String getPackageTypeCode() {
		return packageTypeCode;
	}

	public void setPackageTypeCode(String packageTypeCode) {
		this.packageTypeCode = packageTypeCode;
	}

	public Weight getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(Weight unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

	public String getDefaultWeightIndicator() {
		return defaultWeightIndicator;
	}

	public void setDefaultWeightIndicator(String defaultWeightIndicator) {
		this.defaultWeightIndicator = defaultWeightIndicator;
	}

	public String getPackageWeightRating() {
		return packageWeightRating;
	}

	public void setPackageWeightRating(String packageWeightRating) {
		this.packageWeightRating = packageWeightRating;
	}

	public String getOversizePackage() {
		return oversizePackage;
	}

	public void setOversizePackage(String oversizePackage) {
		this.oversizePackage = oversizePackage;
	}

	public String getPkgInquiryNumber() {
		return pkgInquiryNumber;
	}

	public void setPkgInquiryNumber(String pkgInquiryNumber) {
		this.pkgInquiryNumber = pkgInquiryNumber;
	}

	public DCRServiceInfo getServiceInfo() {
		return serviceInfo;
	}

	public void setServiceInfo(DCRServiceInfo serviceInfo) {
		this.serviceInfo = serviceInfo;
	}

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

	/**
	 * All text fields must be non-null: the default empty strings are the unset state, and null
	 * would throw at an equals check.
	 */
	public String buildPackageInfoXML(String rootName, String nameSpace) {
		StringBuilder requestXML = new StringBuilder();

		requestXML.append("<" + nameSpace + ":" + rootName + ">");
		
		// The inquiry number comes first, directly under the root and outside Package.
		if(!pkgInquiryNumber.equals("")){
			requestXML.append("<" + nameSpace + ":InquiryNumber>");
			requestXML.append(escapeXml(pkgInquiryNumber));
			requestXML.append("</" + nameSpace + ":InquiryNumber>");
		}
		
		// The Service block and the Package wrapper are written unconditionally, so even an empty
		// object produces them.
		requestXML.append(serviceInfo.buildServiceInfoXML("Service", nameSpace));
		requestXML.append("<" + nameSpace + ":Package" + ">");
		// PackagingType is always opened and closed, so with packageTypeCode empty it stays an
		// empty element. Example with prefix "dcr" and code "BOX":
		// <dcr:PackagingType><dcr:Code>BOX</dcr:Code></dcr:PackagingType>.
		requestXML.append("<" + nameSpace + ":PackagingType" + ">");
		if(!packageTypeCode.equals("")){
			requestXML.append("<" + nameSpace + ":Code>");
			requestXML.append(escapeXml(packageTypeCode));
			requestXML.append("</" + nameSpace + ":Code>");
		}
		requestXML.append("</" + nameSpace + ":PackagingType" + ">");
		// The weight block sits inside Package after PackagingType and before the optional rating
		// and oversize values.
		requestXML.append(unitOfMeasurement.buildWeightInfoXML("PackageWeight", nameSpace));
		if(!packageWeightRating.equals("")){
			requestXML.append("<" + nameSpace + ":PackageWeightRating" + ">");
			requestXML.append(escapeXml(packageWeightRating));
			requestXML.append("</" + nameSpace + ":PackageWeightRating" + ">");
		}
		if(!oversizePackage.equals("")){
			requestXML.append("<" + nameSpace + ":OversizePackage" + ">");
			requestXML.append(escapeXml(oversizePackage));
			requestXML.append("</" + nameSpace + ":OversizePackage" + ">");
		}
		requestXML.append("</" + nameSpace + ":Package" + ">");
		
		requestXML.append("</" + nameSpace + ":" + rootName + ">");

		return requestXML.toString();
	}
	
	
	
	
	
}
