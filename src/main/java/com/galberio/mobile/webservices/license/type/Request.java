package com.galberio.mobile.webservices.license.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Class Request.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class Request {

	@JsonProperty("RequestOption")
	private String requestOption;

	@JsonProperty("TransactionReference")
	private TransactionReference transactionReference;

	@JsonProperty("RequestAction")
	private String requestAction;

	/**
	 * Instantiates a new request.
	 */
	public Request() {
		super();
		requestOption = "";
		transactionReference = new TransactionReference();
		requestAction = "";
	}

	/**
	 * Gets the request option.
	 *
	 * @return the requestOption
	 */
	public String getRequestOption() {
		return requestOption;
	}

	/**
	 * Sets the request option.
	 *
	 * @param requestOption
	 *            the requestOption to set
	 */
	public void setRequestOption(String requestOption) {
		this.requestOption = requestOption;
	}

	/**
	 * Gets the request action.
	 *
	 * @return the requestAction
	 */
	public String getRequestAction() {
		return requestAction;
	}

	/**
	 * Sets the request action.
	 *
	 * @param requestAction
	 *            the requestAction to set
	 */
	public void setRequestAction(String requestAction) {
		this.requestAction = requestAction;
	}

	/**
	 * Gets the transaction reference.
	 *
	 * @return the transactionReference
	 */
	public TransactionReference getTransactionReference() {
		return transactionReference;
	}

	/**
	 * Sets the transaction reference.
	 *
	 * @param transactionReference
	 *            the transactionReference to set
	 */
	public void setTransactionReference(
			TransactionReference transactionReference) {
		this.transactionReference = transactionReference;
	}

	/**
	 * Builds the request xml.
	 *
	 * @return the string
	 */
	public String buildRequestXML() {
		StringBuilder xml = new StringBuilder();

		xml.append("<Request>");
		// <TransactionReference>
		xml.append(this.transactionReference.buildTransactionReferenceXML());
		// </TransactionReference>

		// <RequestAction>
		xml.append("<RequestAction>").append(this.requestAction)
				.append("</RequestAction>");
		// </RequestAction>

		if (!requestOption.equals("")) {
			// <RequestOption>
			xml.append("<RequestOption>").append(this.requestOption)
					.append("</RequestOption>");
			// </RequestOption>
		}

		xml.append("</Request>");

		return xml.toString();
	}
}
