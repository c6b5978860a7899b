/*
 * Holds a list of form type codes and renders them as repeated FormType elements inside one
 * wrapper. The list has no setter, so callers add codes through getFormTypes, which returns the
 * stored list itself.
 */
package com.galberio.mobile.webservices.ifws.type;

import java.util.ArrayList;

public class ExcludeFromForm {

	// formTypes - FormType - repeat
	private ArrayList<String> formTypes;

	public ExcludeFromForm() {

		formTypes = new ArrayList<String>();
	}

	public ArrayList<String> getFormTypes() {
		return formTypes;
	}

	public boolean isEmpty() {

		// An empty list still builds, giving bare wrapper tags.
		return formTypes.size() == 0;
	}

	/**
	 * Writes one FormType per entry in list order and keeps duplicates; ["A","B"] with namespace
	 * "ifs" and wrapper "ExcludeFromForms" gives
	 * "<ifs:ExcludeFromForms><ifs:FormType>A</ifs:FormType><ifs:FormType>B</ifs:FormType></ifs:ExcludeFromForms>".
	 */
	public String buildExcludeFromFormRequestXML(String wrapperElementName,
			String namespace) {

		StringBuilder excludeFromFormRequestXML = new StringBuilder();

		// Build the outer element
		excludeFromFormRequestXML.append("<" + namespace + ":"
				+ wrapperElementName + ">");

		// Build form types elements
		for (String formType : formTypes) {

			excludeFromFormRequestXML.append("<" + namespace + ":" + "FormType"
					+ ">");
			// A null entry is appended as the text "null".
			excludeFromFormRequestXML.append(escapeXml(formType));
			excludeFromFormRequestXML.append("</" + namespace + ":"
					+ "FormType" + ">");
		}

		// Close the outer element
		excludeFromFormRequestXML.append("</" + namespace + ":"
				+ wrapperElementName + ">");

		return excludeFromFormRequestXML.toString();
	}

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
