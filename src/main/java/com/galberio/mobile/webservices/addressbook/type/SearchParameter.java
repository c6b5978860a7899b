/*
 * Holds the three search criteria of an address book lookup: a field, a type and a value, each
 * mapped to a JSON key. buildSearchParameterXML writes them as one XML element under a
 * caller-chosen tag and prefix.
 */
package com.galberio.mobile.webservices.addressbook.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchParameter {
	private String searchField = "";
	private String searchType = "";
	private String searchValue = "";

	@JsonProperty("SearchField")
	public String getSearchField() {
		return searchField;
	}

	public void setSearchField(String searchField) {
		this.searchField = searchField;
	}

	@JsonProperty("SearchType")
	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	@JsonProperty("SearchValue")
	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	/**
	 * All three children are written on every call, in the order SearchField, SearchType,
	 * SearchValue, even when empty. For example, with only searchValue "Main" set and prefix
	 * addrbk, the result holds empty SearchField and SearchType elements followed by
	 * <addrbk:SearchValue>Main</addrbk:SearchValue>.
	 */
	public String buildSearchParameterXML(String searchParameterTag,
			String xmlPrefix) {
		return "<" + xmlPrefix + ":" + searchParameterTag + ">" + "<"
				+ xmlPrefix + ":SearchField>" + escapeXml(searchField) + "</" + xmlPrefix
				+ ":SearchField>" + "<" + xmlPrefix + ":SearchType>"
				+ escapeXml(searchType) + "</" + xmlPrefix + ":SearchType>" + "<"
				+ xmlPrefix + ":SearchValue>" + escapeXml(searchValue) + "</" + xmlPrefix
				+ ":SearchValue>" + "</" + xmlPrefix + ":" + searchParameterTag
				+ ">";
	}

	/**
	 * Escapes each field value the same way as the request builders do, and a null field is
	 * written as the text "null".
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
