package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One delivery alert setting: its type, its send-by method, target emails and per-media
 * destinations. It serializes to namespaced XML.
 */
public class SyleRix implements Serializable {
	private static final long serialVersionUID = 7552717717571419449L;
	private MCECodeDescription type = new MCECodeDescription();
	private MCECodeDescription sendBy = new MCECodeDescription();
	private ArrayList<String> sendTo = new ArrayList<String>();
	private boolean removeDestinationIndicator = false;
	private ArrayList<EachAlertDestination> alertDestinations = new ArrayList<EachAlertDestination>();

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public MCECodeDescription getType() {
		return type;
	}

	/**
	 * Sets the type.
	 * 
	 * @param type
	 *            the new type
	 */
	public void setType(MCECodeDescription type) {
		this.type = type;
	}

	/**
	 * Gets the send by.
	 * 
	 * @return the send by
	 */
	public MCECodeDescription getSendBy() {
		return sendBy;
	}

	/**
	 * Sets the send by.
	 * 
	 * @param sendBy
	 *            the new send by
	 */
	public void setSendBy(MCECodeDescription sendBy) {
		this.sendBy = sendBy;
	}

	/**
	 * Gets the send to.
	 * 
	 * @return the send to
	 */
	public ArrayList<String> getSendTo() {
		return sendTo;
	}

	/**
	 * Checks if is send to empty.
	 * 
	 * @return true, if is send to empty
	 */
	public boolean isSendToEmpty() {
		return sendTo.isEmpty();
	}

	/**
	 * Sets the send to.
	 * 
	 * @param sendTo
	 *            the new send to
	 */
	public void setSendTo(ArrayList<String> sendTo) {
		this.sendTo = sendTo;
	}

	/**
	 * Checks if is empty.
	 * 
	 * @return true, if is empty
	 */
	public boolean isEmpty() {
		// Ignores removeDestinationIndicator and alertDestinations, so an alert with only
		// destinations still counts as empty.
		return type.isEmpty() && sendBy.isEmpty() && sendTo.isEmpty();
	}

	/**
	 * Builds the delivery alerts xml.
	 * 
	 * @param syleRixLabel
	 *            the delivery alerts label
	 * @param MCENamespace
	 *            the mCE namespace
	 * @return the string
	 */
	public String buildSyleRixXML(String syleRixLabel, String MCENamespace) {
		StringBuilder syleRixXML = new StringBuilder();
		syleRixXML.append("<" + MCENamespace + ":" + syleRixLabel + ">");
		if (!type.isEmpty()) {
			syleRixXML.append(type.buildMCECodeDescriptionXML("Type", MCENamespace));
		}
		if (!sendBy.isEmpty()) {
			syleRixXML.append(sendBy.buildMCECodeDescriptionXML("SendBy", MCENamespace));
		}
		for (String eachSendTo : sendTo) {
			syleRixXML.append("<" + MCENamespace + ":SendToEmail>");
			syleRixXML.append(escapeXml(eachSendTo));
			syleRixXML.append("</" + MCENamespace + ":SendToEmail>");
		}
		if (removeDestinationIndicator) {
			syleRixXML.append("<" + MCENamespace + ":RemoveDestinationIndicator/>");
		}
		if (alertDestinations != null && alertDestinations.size() > 0) {
			syleRixXML.append("<" + MCENamespace + ":AlertDestinations>");
			for (EachAlertDestination eachAlertDestination : alertDestinations) {
				syleRixXML.append(eachAlertDestination.buildXml(MCENamespace));
			}
			syleRixXML.append("</" + MCENamespace + ":AlertDestinations>");
		}
		syleRixXML.append("</" + MCENamespace + ":" + syleRixLabel + ">");
		return syleRixXML.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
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

	/**
	 * Checks if is removes the destination indicator.
	 * 
	 * @return true, if is removes the destination indicator
	 */
	public boolean isRemoveDestinationIndicator() {
		return removeDestinationIndicator;
	}

	/**
	 * Sets the removes the destination indicator.
	 * 
	 * @param removeDestinationIndicator
	 *            the new removes the destination indicator
	 */
	public void setRemoveDestinationIndicator(boolean removeDestinationIndicator) {
		this.removeDestinationIndicator = removeDestinationIndicator;
	}

	/**
	 * Gets the alert destinations.
	 * 
	 * @return the alert destinations
	 */
	public ArrayList<EachAlertDestination> getAlertDestinations() {
		return alertDestinations;
	}

	/**
	 * Sets the alert destinations.
	 * 
	 * @param alertDestinations
	 *            the new alert destinations
	 */
	public void setAlertDestinations(ArrayList<EachAlertDestination> alertDestinations) {
		this.alertDestinations = alertDestinations;
	}

	/**
	 * Clone.
	 * 
	 * @return the delivery alerts
	 */
	@Override
	public SyleRix clone() {
		// Makes a new object with copied lists, so changes to the copy's lists do not reach this
		// one. Strings are shared, since they cannot change. Code descriptions and destinations
		// are cloned one by one.
		SyleRix toReturn = new SyleRix();
		toReturn.setSendBy(sendBy.clone());
		toReturn.setType(type.clone());
		toReturn.setRemoveDestinationIndicator(removeDestinationIndicator);
		for (String eachSendTO : sendTo) {
			toReturn.getSendTo().add(eachSendTO);
		}
		for (EachAlertDestination eachAlertDestination : alertDestinations) {
			toReturn.getAlertDestinations().add(eachAlertDestination.clone());
		}
		return toReturn;
	}

	/**
	 * Gets the alert destination by media type.
	 * 
	 * @param mediaType
	 *            the media type
	 * @return the alert destination by media type
	 */
	public EachAlertDestination getAlertDestinationByMediaType(String mediaType) {
		// Returns the first destination whose media type code equals mediaType, or null if none
		// match. A null media type on any destination checked before a match would throw.
		EachAlertDestination eachAlertDestinationToReturn = null;
		Iterator<EachAlertDestination> iterator = alertDestinations.iterator();
		while (iterator.hasNext()) {
			EachAlertDestination alertDestination = iterator.next();
			if (alertDestination.getMediaType().getCode().equals(mediaType)) {
				eachAlertDestinationToReturn = alertDestination;
				break;
			}
		}
		return eachAlertDestinationToReturn;
	}

	/**
	 * Clear.
	 */
	public void clear() {
		// Blanks the code descriptions in place instead of replacing them, so references held
		// elsewhere see the cleared values.
		sendBy.setCode("");
		sendBy.setDescription("");
		type.setCode("");
		type.setDescription("");
		removeDestinationIndicator = false;
		sendTo.clear();
		alertDestinations.clear();
	}

}
