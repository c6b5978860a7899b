/*
 * Holds service details and renders them as an XML fragment in which the original service comes
 * first, then the downgrade indicator and the downgrade code, each only when present.
 */
package com.galberio.mobile.webservices.DCR.type;

import com.galberio.mobile.webservices.common.CodeDescription;

public class DCRServiceInfo {
	/**
	 * Starts as a fresh CodeDescription so buildServiceInfoXML can call isEmpty on it without a
	 * null check.
	 */
	private CodeDescription serviceType = new CodeDescription();
	private String serviceDowngradeIndicator = "";
	private String downgradeServiceCode = "";

	public String getServiceDowngradeIndicator() {
		return serviceDowngradeIndicator;
	}

	public void setServiceDowngradeIndicator(String serviceDowngradeIndicator) {
		this.serviceDowngradeIndicator = serviceDowngradeIndicator;
	}

	public String getDowngradeServiceCode() {
		return downgradeServiceCode;
	}

	public void setDowngradeServiceCode(String downgradeServiceCode) {
		this.downgradeServiceCode = downgradeServiceCode;
	}

	public CodeDescription getServiceType() {
		return serviceType;
	}

	public void setServiceType(CodeDescription serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * The ampersand is replaced first so the entities produced by later replacements keep their
	 * own ampersands unescaped.
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	public String buildServiceInfoXML(String tag, String nameSpace) {
		StringBuilder requestXMLString = new StringBuilder();
		requestXMLString.append("<" + nameSpace + ":"+ tag + ">");
		// The service type is emitted under the fixed element name OriginalService, not the
		// caller's tag, and is left out entirely when its isEmpty reports true.
		if(!serviceType.isEmpty()) {
			requestXMLString.append(serviceType.buildCodeDescriptionType("OriginalService",nameSpace));
		}
		if(!serviceDowngradeIndicator.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "ServiceDowngradeIndicator>");
			requestXMLString.append(escapeXml(serviceDowngradeIndicator));
			requestXMLString.append("</" + nameSpace + ":"+ "ServiceDowngradeIndicator>");
		}
		if(!downgradeServiceCode.equals("")){
			requestXMLString.append("<" + nameSpace + ":"+ "DowngradeServiceCode>");
			requestXMLString.append(escapeXml(downgradeServiceCode));
			requestXMLString.append("</" + nameSpace + ":"+ "DowngradeServiceCode>");
		}
		requestXMLString.append("</" + nameSpace + ":"+ tag + ">");

		return requestXMLString.toString();
	}
}
