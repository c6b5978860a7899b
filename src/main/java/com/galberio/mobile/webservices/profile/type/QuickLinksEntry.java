/*
 * Holds a locale, which Jackson reads and writes as Locale, and renders it as a small prefixed XML
 * element.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QuickLinksEntry {

	private String locale = "";

	public QuickLinksEntry() {

	}

	@JsonProperty("Locale")
	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * With alias "ns", tag "Entry" and locale "en_US", the result is
	 * <ns:Entry><ns:Locale>en_US</ns:Locale></ns:Entry>. An empty locale still yields an empty
	 * Locale element.
	 */
	public String buildQuickLinksEntryXML(String responseEntryTagName, String elementAlias) {

		StringBuilder responseString = new StringBuilder();

		responseString.append("<" + elementAlias + ":" + responseEntryTagName + ">");
		responseString.append("<" + elementAlias + ":Locale>" + locale + "</" + elementAlias + ":Locale>");
		responseString.append("</" + elementAlias + ":" + responseEntryTagName + ">");

		return responseString.toString();
	}
}
