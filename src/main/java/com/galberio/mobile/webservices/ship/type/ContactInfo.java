/*
 * Keeps a contact name and a Phone and renders them inside one element, writing each child only
 * when it has content.
 */
package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.Phone;

public class ContactInfo {
	private String Name = "";
	/**
	 * The field shares its type's name. Inside this class the bare name Phone in an expression
	 * refers to this field, so Phone.isEmpty() and Phone.buildPhoneXML act on the stored instance.
	 */
	private Phone Phone = new Phone();

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public Phone getPhone() {
		return Phone;
	}

	public void setPhone(Phone phone) {
		this.Phone = phone;
	}
	
	public boolean isEmpty() {
		return Name.equals("") && Phone.isEmpty();
	}

	public String buildContactInfoRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");

		if (!Name.equals("")) {
			sb.append("<" + namespace + ":Name>");
			sb.append(escapeXml(Name));
			sb.append("</" + namespace + ":Name>");
		}

		if (!Phone.isEmpty()) {
			sb.append(Phone.buildPhoneXML("Phone", namespace));
		}

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
