/*
 * Holds the data for a notification request and renders it as an XML fragment with the trk prefix.
 * Each QuantumViewRecipient in the list adds its own Recipient element, which in turn embeds its
 * language element. The getters carry the JSON names for output, while buildSoapRequest produces
 * the request markup.
 */
package com.galberio.mobile.webservices.track.qvn.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuantumViewNotification implements Serializable {

	private static final long serialVersionUID = 1322343730040765436L;

	/**
	 * Created empty in the constructor and never replaced, because there is no setter. Callers add
	 * recipients through the list returned by getRecipients.
	 */
	private List<QuantumViewRecipient> recipients = null;
	private String personalMessage = "";
	private String customerName = "";
	private String failureEmailAddress = "";

	public QuantumViewNotification() {
		this.recipients = new ArrayList<QuantumViewRecipient>();
	}

	/**
	 * @return the personalMessage
	 */
	@JsonProperty("PersonalMessage")
	public String getPersonalMessage() {
		return personalMessage;
	}

	/**
	 * @param personalMessage
	 *            the personalMessage to set
	 */
	public void setPersonalMessage(String personalMessage) {
		this.personalMessage = personalMessage;
	}

	/**
	 * @return the customerName
	 */
	@JsonProperty("CustomerName")
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName
	 *            the customerName to set
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @return the failureEmailAddress
	 */
	@JsonProperty("FailureEmailAddress")
	public String getFailureEmailAddress() {
		return failureEmailAddress;
	}

	/**
	 * @param failureEmailAddress
	 *            the failureEmailAddress to set
	 */
	public void setFailureEmailAddress(String failureEmailAddress) {
		this.failureEmailAddress = failureEmailAddress;
	}

	/**
	 * @return the recipients
	 */
	@JsonProperty("Recipients")
	public List<QuantumViewRecipient> getRecipients() {
		// Returns the live list rather than a copy, so adding to it changes what buildSoapRequest
		// emits.
		return recipients;
	}

	/*
	 * Builds the notification element only when a failure e-mail address and
	 * at least one recipient are present.
	 */
	@JsonIgnore
	public String buildSoapRequest() {
		StringBuilder sb = new StringBuilder();

		// Both checks gate the whole element. With no failure address or no recipients the method
		// returns an empty string rather than a partial element. The string fields must be
		// non-null here, since equals is called on them.
		if (!this.failureEmailAddress.equals("") && this.recipients.size() > 0) {
			sb.append("<" + "trk" + ":QuantumViewNotification>");

			// Recipients come first, in list order, then the optional message and customer name,
			// then the failure address, which is always written. For example, one recipient and
			// only a failure address gives a QuantumViewNotification holding one Recipient and
			// then FailureEmailAddress.
			for (QuantumViewRecipient recipient : recipients) {
				sb.append(recipient.buildSoapRequest());
			}

			if (!this.personalMessage.equals("")) {
				sb.append("<" + "trk" + ":PersonalMessage>");
				sb.append(escapeXml(this.personalMessage));
				sb.append("</" + "trk" + ":PersonalMessage>");
			}

			if (!this.customerName.equals("")) {
				sb.append("<" + "trk" + ":CustomerName>");
				sb.append(escapeXml(this.customerName));
				sb.append("</" + "trk" + ":CustomerName>");
			}

			sb.append("<" + "trk" + ":FailureEmailAddress>");
			sb.append(escapeXml(this.failureEmailAddress));
			sb.append("</" + "trk" + ":FailureEmailAddress>");

			sb.append("</" + "trk" + ":QuantumViewNotification>");
		}

		return sb.toString();
	}

	/**
	 * Replaces the five XML special characters with entities, so a&b becomes a&amp;b. A null value
	 * is returned as null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return value;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
