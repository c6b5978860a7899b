package com.galberio.mobile.webservices.enrollment.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class SurePostOrBasicPackageSetting implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("SurePostOrBasicPackageNotify")
	private SyleRix surePostOrBasicPackageNotify = new SyleRix();
	@JsonProperty("AutoUpgradeEnabledIndicator")
	private boolean autoUpgradeEnabledIndicator = false;
	@JsonProperty("AutoUpgradeIndicator")
	private boolean autoUpgradeIndicator = false;
	@JsonProperty("PaymentMethod")
	private String paymentMethod = "";
	@JsonProperty("PayBy")
	private String payBy = "";

	public SyleRix getSurePostOrBasicPackageNotify() {
		return surePostOrBasicPackageNotify;
	}

	public void setSurePostOrBasicPackageNotify(SyleRix surePostOrBasicPackageNotify) {
		this.surePostOrBasicPackageNotify = surePostOrBasicPackageNotify;
	}

	public boolean isAutoUpgradeEnabledIndicator() {
		return autoUpgradeEnabledIndicator;
	}

	public void setAutoUpgradeEnabledIndicator(boolean autoUpgradeEnabledIndicator) {
		this.autoUpgradeEnabledIndicator = autoUpgradeEnabledIndicator;
	}

	public boolean isAutoUpgradeIndicator() {
		return autoUpgradeIndicator;
	}

	public void setAutoUpgradeIndicator(boolean autoUpgradeIndicator) {
		this.autoUpgradeIndicator = autoUpgradeIndicator;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getPayBy() {
		return payBy;
	}

	public void setPayBy(String payBy) {
		this.payBy = payBy;
	}

	/**
	 * True while no value is set, so the element is left out of a request.
	 */
	@JsonIgnore
	public boolean isEmpty() {
		return surePostOrBasicPackageNotify.isEmpty()
				&& !autoUpgradeEnabledIndicator
				&& !autoUpgradeIndicator
				&& paymentMethod.length() == 0
				&& payBy.length() == 0;
	}

	/**
	 * Writes the set values as child elements of one element, in the order of the fields.
	 */
	public String buildXML(String elementName, String namespace) {
		String tag = namespace.length() == 0 ? elementName : namespace + ":" + elementName;
		StringBuilder xml = new StringBuilder("<" + tag + ">");
		if (!surePostOrBasicPackageNotify.isEmpty()) {
			xml.append(surePostOrBasicPackageNotify.buildSyleRixXML("SurePostOrBasicPackageNotify", namespace));
		}
		if (autoUpgradeEnabledIndicator) {
			xml.append(namespace.length() == 0 ? "<AutoUpgradeEnabledIndicator/>" : "<" + namespace + ":AutoUpgradeEnabledIndicator/>");
		}
		if (autoUpgradeIndicator) {
			xml.append(namespace.length() == 0 ? "<AutoUpgradeIndicator/>" : "<" + namespace + ":AutoUpgradeIndicator/>");
		}
		xml.append(SoapHelper.element(namespace, "PaymentMethod", paymentMethod));
		xml.append(SoapHelper.element(namespace, "PayBy", payBy));
		return xml.append("</" + tag + ">").toString();
	}
}
