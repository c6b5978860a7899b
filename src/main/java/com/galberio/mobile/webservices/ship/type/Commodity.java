/*
 * Holds a freight class and an NMFC value and renders them as a commodity fragment, adding the
 * NMFC child only when it has content.
 */
package com.galberio.mobile.webservices.ship.type;

public class Commodity {
	private String freightClass = "";
	private NMFC nmfc = new NMFC();

	public String getFreightClass() {
		return freightClass;
	}

	public void setFreightClass(String freightClass) {
		this.freightClass = freightClass;
	}

	public NMFC getNmfc() {
		return nmfc;
	}

	public void setNmfc(NMFC nmfc) {
		this.nmfc = nmfc;
	}
	
	public boolean isEmpty() {
		// Both parts must be blank for the commodity to count as empty.
		return freightClass.equals("") && nmfc.isEmpty();
	}

	public String buildCommodityRequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");

		// FreightClass is always emitted, even as an empty element, so a caller that wants no
		// commodity block must check isEmpty itself.
		sb.append("<" + namespace + ":FreightClass>");
		sb.append(escapeXml(freightClass));
		sb.append("</" + namespace + ":FreightClass>");

		if (!nmfc.isEmpty()) {
			sb.append(nmfc.buildNMFCRequestXML("NMFC", namespace));
		}

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
