package com.galberio.mobile.webservices.license.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The Class TransactionReference.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class TransactionReference implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("CustomerContext")
	private String customerContext;
	private String xpciVersion;

	@JsonProperty("TransactionIdentifier")
	private String transactionIdentifier;

	/**
	 * Instantiates a new transaction reference.
	 */
	public TransactionReference() {
		super();
		customerContext = "";
		xpciVersion = "";
		transactionIdentifier = "";
	}

	/**
	 * Gets the customer context.
	 *
	 * @return the customerContext
	 */
	public String getCustomerContext() {
		return customerContext;
	}

	/**
	 * Sets the customer context.
	 *
	 * @param customerContext
	 *            the customerContext to set
	 */
	public void setCustomerContext(String customerContext) {
		this.customerContext = customerContext;
	}

	/**
	 * Gets the xpci version.
	 *
	 * @return the xpciVersion
	 */
	public String getXpciVersion() {
		return xpciVersion;
	}

	/**
	 * Sets the xpci version.
	 *
	 * @param xpciVersion
	 *            the xpciVersion to set
	 */
	public void setXpciVersion(String xpciVersion) {
		this.xpciVersion = xpciVersion;
	}

	/**
	 * Gets the transaction identifier.
	 *
	 * @return the transactionIdentifier
	 */
	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}

	/**
	 * Sets the transaction identifier.
	 *
	 * @param transactionIdentifier
	 *            the transactionIdentifier to set
	 */
	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}

	/**
	 * Builds the transaction reference xml.
	 *
	 * @return the string
	 */
	public String buildTransactionReferenceXML() {
		StringBuilder xml = new StringBuilder();

		// <TransactionReference>
		xml.append("<TransactionReference>");
		if (!customerContext.equals("")) {
			xml.append("<CustomerContext>").append(this.customerContext)
					.append("</CustomerContext>");
		}

		if (!xpciVersion.equals("")) {
			xml.append("<XpciVersion>").append(this.xpciVersion)
					.append("</XpciVersion>");
		}

		if (!transactionIdentifier.equals("")) {
			xml.append("<TransactionIdentifier>")
					.append(this.transactionIdentifier)
					.append("</TransactionIdentifier>");
		}

		xml.append("</TransactionReference>");

		return xml.toString();
	}
}
