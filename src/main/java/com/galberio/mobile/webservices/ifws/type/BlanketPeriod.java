package com.galberio.mobile.webservices.ifws.type;

/**
 * Holds the begin and end dates of a blanket period and writes them as namespaced XML. Both dates
 * start as empty strings, so isEmpty is true until one of them is set.
 */
public class BlanketPeriod {
	
	// required
	private String beginDate;
	private String endDate;

	public BlanketPeriod() {

		beginDate = "";
		endDate = "";
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * True only when both dates are empty strings. A null date set through a setter throws
	 * NullPointerException here.
	 */
	public boolean isEmpty() {

		return beginDate.equals("") && endDate.equals("");
	}

	/**
	 * Always writes both date elements, even if one of them is empty. Callers that want to leave
	 * out an unused period must check isEmpty first.
	 */
	public String buildBlanketPeriodRequestXML(
			String wrapperElementName,
			String namespace) {

		String blanketPeriodRequestXML = "";

		// Build the outer element
		blanketPeriodRequestXML = "<" + namespace + ":" + wrapperElementName
				+ ">";

		// Build the begin date element
		blanketPeriodRequestXML += "<" + namespace + ":" + "BeginDate" + ">"
				+ escapeXml(beginDate) + "</" + namespace + ":" + "BeginDate" + ">";
		blanketPeriodRequestXML += "<" + namespace + ":" + "EndDate" + ">"
				+ escapeXml(endDate) + "</" + namespace + ":" + "EndDate" + ">";

		// Close the outer element
		blanketPeriodRequestXML += "</" + namespace + ":" + wrapperElementName
				+ ">";

		return blanketPeriodRequestXML;
	}

	/**
	 * Replaces the five XML special characters with entities, for example "A&B" becomes "A&amp;B".
	 * A null input returns null, and string concatenation then writes the text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null)
			return null;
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

}
