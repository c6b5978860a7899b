package com.galberio.mobile.webservices.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.license.type.TransactionReference;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The common Request block of a request: the request options, the sub-version and the customer
 * context of the transaction reference, written under the v11 (Common) prefix that SoapHelper
 * declares.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Request implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("RequestOption")
	private ArrayList<String> requestOptions = new ArrayList<String>();
	@JsonProperty("SubVersion")
	private String subVersion = "";
	@JsonProperty("TransactionReference")
	private TransactionReference transactionReference = new TransactionReference();

	public ArrayList<String> getRequestOptions() {
		return requestOptions;
	}

	public void setRequestOptions(ArrayList<String> requestOptions) {
		this.requestOptions = requestOptions;
	}

	public String getSubVersion() {
		return subVersion;
	}

	public void setSubVersion(String subVersion) {
		this.subVersion = subVersion;
	}

	public TransactionReference getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(TransactionReference transactionReference) {
		this.transactionReference = transactionReference;
	}

	/**
	 * True while no option, sub-version or customer context is set.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return requestOptions.isEmpty() && subVersion.length() == 0
				&& transactionReference.getCustomerContext().length() == 0;
	}

	/**
	 * Writes {@code <v11:Request>} with one RequestOption per option, then SubVersion and the
	 * TransactionReference's CustomerContext.
	 */
	public String buildRequestXML() {
		StringBuilder xml = new StringBuilder("<v11:Request>");
		for (String option : requestOptions) {
			xml.append(SoapHelper.element("v11", "RequestOption", option));
		}
		xml.append(SoapHelper.element("v11", "SubVersion", subVersion));
		String context = SoapHelper.element("v11", "CustomerContext", transactionReference.getCustomerContext());
		if (context.length() > 0) {
			xml.append("<v11:TransactionReference>").append(context).append("</v11:TransactionReference>");
		}
		return xml.append("</v11:Request>").toString();
	}
}
