/*
 * Builds the account-management SOAP call in the Registration v1.0 schema under the "reg" prefix.
 * buildXML prepends SoapHelper's header, then writes the common request block, the credentials and
 * the nested ValroRen block in that fixed order. It closes Body and Envelope itself.
 */
package com.galberio.mobile.webservices.registration.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.registration.type.ValroRen;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ManageAccountRequest implements WebServiceRequest {
	private Request request = new Request();
	private String username = "";
	private String password = "";
	private ValroRen valroRen = new ValroRen();

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public ValroRen getValroRen() {
		return valroRen;
	}

	public void setValroRen(ValroRen valroRen) {
		this.valroRen = valroRen;
	}

	@Override
	public String buildXML() {
		StringBuilder xml = new StringBuilder();
		String namespace = "reg";
		xml.append(SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/Registration/v1.0",
				namespace));

		xml.append("<soapenv:Body>");
		xml.append("<" + namespace + ":ManageAccountRequest" + ">");

		// The common request block is written unconditionally here, unlike the isEmpty check in
		// the phone-validation request.
		xml.append(request.buildRequestXML());

		// An empty username or password leaves its element out entirely; a null passed through the
		// setter would throw here.
		if (!username.equals("")) {
			xml.append("<" + namespace + ":Username" + ">");
			xml.append(escapeXml(username));
			xml.append("</" + namespace + ":Username" + ">");
		}

		if (!password.equals("")) {
			xml.append("<" + namespace + ":Password" + ">");
			xml.append(escapeXml(password));
			xml.append("</" + namespace + ":Password" + ">");
		}

		// ValroRen is always emitted, so even with nothing set it still writes empty AccountNumber
		// and CountryCode elements.
		xml.append(valroRen.buildValroRenRequestXML(
				"ValroRen", namespace));

		xml.append("</" + namespace + ":ManageAccountRequest" + ">");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

	/**
	 * & must be replaced first, otherwise "<" would become "&lt;" and then "&amp;lt;".
	 */
	private static String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}
}
