/*
 * Describes one service option in a transit response: its code and description, whether it is
 * guaranteed, its estimated arrival, Saturday delivery text and disclaimers. Every field starts as
 * an empty object, an empty string or false, so it can be read before it is filled.
 */
package com.galberio.mobile.webservices.tnt.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class ServiceSummary implements Serializable {

	private static final long serialVersionUID = -5134605006671807315L;
	private CodeDescription service = new CodeDescription();
	/**
	 * Defaults to false, so a summary whose indicator is never set reads as not guaranteed.
	 */
	private boolean guaranteedIndicator = false;
	private String disclaimer = "";
	private EstimatedArrival estimatedArrival = new EstimatedArrival();
	/**
	 * Saturday delivery is kept as a string here, unlike the boolean flag in the request, and it
	 * defaults to empty.
	 */
	private String saturdayDelivery = "";
	private String saturdayDeliveryDisclaimer = "";

	public CodeDescription getService() {
		return service;
	}

	public void setService(CodeDescription service) {
		this.service = service;
	}

	public boolean isGuaranteedIndicator() {
		return guaranteedIndicator;
	}

	public void setGuaranteedIndicator(boolean guaranteedIndicator) {
		this.guaranteedIndicator = guaranteedIndicator;
	}

	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public EstimatedArrival getEstimatedArrival() {
		return estimatedArrival;
	}

	public void setEstimatedArrival(EstimatedArrival estimatedArrival) {
		this.estimatedArrival = estimatedArrival;
	}

	public String getSaturdayDelivery() {
		return saturdayDelivery;
	}

	public void setSaturdayDelivery(String saturdayDelivery) {
		this.saturdayDelivery = saturdayDelivery;
	}

	public String getSaturdayDeliveryDisclaimer() {
		return saturdayDeliveryDisclaimer;
	}

	public void setSaturdayDeliveryDisclaimer(String saturdayDeliveryDisclaimer) {
		this.saturdayDeliveryDisclaimer = saturdayDeliveryDisclaimer;
	}
}
