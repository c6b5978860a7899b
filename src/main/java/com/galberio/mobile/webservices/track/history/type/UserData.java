/*
 * Holds a locale string, mapped to JSON as Locale and rendered by buildUserDataXML as a namespaced
 * element. With tagName UserData, targetNS th and locale en_US it yields
 * <th:UserData><th:Locale>en_US</th:Locale></th:UserData>, and the Locale element appears even
 * when the locale is empty.
 */
package com.galberio.mobile.webservices.track.history.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserData {

	private String locale = "";

	@JsonProperty("Locale")
	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String buildUserDataXML(String tagName, String targetNS) {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("<" + targetNS + ":" + tagName + ">");
		strBuilder.append("<" + targetNS + ":Locale>");
		strBuilder.append(locale);
		strBuilder.append("</" + targetNS + ":Locale>");
		strBuilder.append("</" + targetNS + ":" + tagName + ">");
		return strBuilder.toString();
	}
}
