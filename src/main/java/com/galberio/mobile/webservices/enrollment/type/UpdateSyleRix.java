/*
 * Holds one alert setting and writes it as an XML element for a SOAP request. The setting has a
 * type code, an optional send-by code, a list of send-to strings and a list of alert destinations.
 * All four parts start empty, so on a fresh object buildSyleRixXML writes only the wrapper plus
 * whatever an empty Type builds. Send-to values pass through the local escapeXml, while the
 * code-description and destination objects build their own XML.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateSyleRix implements Serializable {

	/**
	 * Fixed so serialized copies stay readable after recompiling, as long as later field changes
	 * are compatible.
	 */
	private static final long serialVersionUID = -2618324599894201754L;

	private MCECodeDescription type;
	private MCECodeDescription sendBy;
	private ArrayList<String> sendTo;
	private ArrayList<EachAlertDestination> alertDestinations;

	public UpdateSyleRix() {
		this.type = new MCECodeDescription();
		this.sendBy = new MCECodeDescription();
		this.sendTo = new ArrayList<String>();
		this.alertDestinations = new ArrayList<EachAlertDestination>();
	}

	/**
	 * Returns the live list with no matching setter, so callers add destinations by changing this
	 * list.
	 */
	public ArrayList<EachAlertDestination> getAlertDestinations() {
		return alertDestinations;
	}

	/**
	 * @return the type
	 */
	public MCECodeDescription getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(MCECodeDescription type) {
		this.type = type;
	}

	/**
	 * @return the sendBy
	 */
	public MCECodeDescription getSendBy() {
		return sendBy;
	}

	/**
	 * @param sendBy
	 *            the sendBy to set
	 */
	public void setSendBy(MCECodeDescription sendBy) {
		this.sendBy = sendBy;
	}

	/**
	 * @return the sendTo
	 */
	public ArrayList<String> getSendTo() {
		return sendTo;
	}

	/**
	 * @param sendTo
	 *            the sendTo to set
	 */
	public void setSendTo(ArrayList<String> sendTo) {
		this.sendTo = sendTo;
	}

	/**
	 * Children are written in a fixed order, Type, SendBy, each SendTo, then AlertDestinations,
	 * inside an element named by the caller with the given prefix.
	 */
	public String buildSyleRixXML(String elementName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + elementName + ">");

		sb.append(type.buildMCECodeDescriptionXML("Type", namespace));
		// SendBy is left out when empty, while Type is always written.
		if (!sendBy.isEmpty()) {
			sb.append(sendBy.buildMCECodeDescriptionXML("SendBy", namespace));
		}

		// Each entry becomes its own sibling SendTo element; for example, two entries give two
		// SendTo elements, and an empty list gives none.
		for (String sendToOption : sendTo) {
			sb.append("<" + namespace + ":SendTo>");
			sb.append(escapeXml(sendToOption));
			sb.append("</" + namespace + ":SendTo>");
		}

		// The wrapper appears only when there is at least one destination, so an empty list leaves
		// out AlertDestinations entirely rather than writing an empty element.
		if (alertDestinations != null && alertDestinations.size() > 0) {
			sb.append("<" + namespace + ":AlertDestinations>");
			for (EachAlertDestination alertDestination : alertDestinations) {
				sb.append(alertDestination.buildXml(namespace));
			}
			sb.append("</" + namespace + ":AlertDestinations>");
		}

		sb.append("</" + namespace + ":" + elementName + ">");

		return sb.toString();
	}

	/**
	 * Escapes the five XML special characters, e.g. "a&b" becomes "a&amp;b". Null passes through
	 * as null, which StringBuilder appends as the text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&apos;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}
}
