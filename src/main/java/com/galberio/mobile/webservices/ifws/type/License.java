/*
 * Holds a license number, date and exception code as strings that start empty, and turns them into
 * a namespace-prefixed XML fragment for a request. isEmpty reports whether all three are unset, so
 * a caller can skip the whole element. buildLicenseRequestXML writes only the child elements whose
 * values are non-empty, passing each value through escapeXml.
 */
package com.galberio.mobile.webservices.ifws.type;

public class License {
	private String Number = "";
	private String Date = "";
	private String ExceptionCode = "";

	public String getNumber() {
		return Number;
	}
	public void setNumber(String number) {
		Number = number;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getExceptionCode() {
		return ExceptionCode;
	}
	public void setExceptionCode(String exceptionCode) {
		ExceptionCode = exceptionCode;
	}

	public boolean isEmpty() {
		return (Number.equals("") &&
				Date.equals("") &&
				ExceptionCode.equals(""));		
	}

	/**
	 * With tag "License" and nsDef "ns", a license holding only Number "A&1" yields
	 * <ns:License><ns:Number>A&amp;1</ns:Number></ns:License>. An all-empty license still yields
	 * the bare wrapper pair.
	 */
	public String buildLicenseRequestXML(String xmlTagName, String nsDef) {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + nsDef + ":" + xmlTagName +">");
		if (!Number.equals("")) {
			sb.append("<" + nsDef + ":Number>");
			sb.append(escapeXml(Number));
			sb.append("</" + nsDef + ":Number>");
		}
		if (!Date.equals("")) {
			sb.append("<" + nsDef + ":Date>");
			sb.append(escapeXml(Date));
			sb.append("</" + nsDef + ":Date>");
		}
		if (!ExceptionCode.equals("")) {
			sb.append("<" + nsDef + ":ExceptionCode>");
			sb.append(escapeXml(ExceptionCode));
			sb.append("</" + nsDef + ":ExceptionCode>");
		}
		sb.append("</" + nsDef + ":" + xmlTagName  +">");
		
		return sb.toString();
	}

	/**
	 * Replacing "&" first keeps the later entities from being escaped twice: "a<b&c" becomes
	 * "a&lt;b&amp;c".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
