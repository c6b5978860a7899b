/*
 * Holds one counter manifest system number and renders it, when non-blank, inside an element named
 * by the caller.
 */
package com.galberio.mobile.webservices.ship.type;

public class MelroNix {
	private String counterManifestSystemNumber = "";
	
	public String getCounterManifestSystemNumber() {
		return counterManifestSystemNumber;
	}

	public void setCounterManifestSystemNumber(String counterManifestSystemNumber) {
		this.counterManifestSystemNumber = counterManifestSystemNumber;
	}
	
	public boolean isEmpty() {
		// The field must be non-null, as equals is called on it.
		return counterManifestSystemNumber.equals("");
	}
	
	public String buildBMARequestXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		// The wrapper is emitted even when the number is blank, so an empty instance yields just
		// the open and close tags; isEmpty decides whether to include it at all.
		sb.append("<" + namespace + ":" + elementName + ">");

		if (!counterManifestSystemNumber.equals("")) {
			sb.append("<" + namespace + ":CounterManifestSystemNumber>");
			sb.append(escapeXml(counterManifestSystemNumber));
			sb.append("</" + namespace + ":CounterManifestSystemNumber>");
		}

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	private static String escapeXml(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
