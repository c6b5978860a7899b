/*
 * Holds the eligibility verdict for one action type of a feature, as Jackson maps it from JSON.
 * EligibilityValue compares actionType, matches eligibilityValue against "ELIGIBLE" or
 * "NOT_ELIGIBLE", and reads the source of each entry in the reason-code list to decide whether the
 * action needs authorization.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EligibilityAction implements Serializable {
	
	@JsonIgnore
	private static final long serialVersionUID = 1000990932443847669L;
	
	@JsonProperty("ActionType")
	private String actionType = "";

	@JsonProperty("EligibilityValue")
	private String eligibilityValue = "";
	
	@JsonProperty("IneligibleReasonCode")
	private String ineligibleReasonCode = "";
	
	@JsonProperty("IneligibleReasonText")
	private String ineligibleReasonText = "";
	
	/**
	 * The constructor replaces this null with an empty list, so an action without reason codes has
	 * an empty list by default. There is no setter.
	 */
	@JsonProperty("IneligibleReasonCodes")
	private List<IneligibleReasonCode> ineligibleReasonCodeList = null;

	
	public EligibilityAction() {
		ineligibleReasonCodeList = new ArrayList<IneligibleReasonCode>();
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getEligibilityValue() {
		return eligibilityValue;
	}

	public String getIneligibleReasonCode() {
		return ineligibleReasonCode;
	}

	public void setIneligibleReasonCode(String ineligibleReasonCode) {
		this.ineligibleReasonCode = ineligibleReasonCode;
	}

	public String getIneligibleReasonText() {
		return ineligibleReasonText;
	}
	
	public List<IneligibleReasonCode> getIneligibleReasonCodeList() {
		return ineligibleReasonCodeList;
	}

	public void setIneligibleReasonText(String ineligibleReasonText) {
		this.ineligibleReasonText = ineligibleReasonText;
	}

	public void setEligibilityValue(String eligibilityValue) {
		this.eligibilityValue = eligibilityValue;
	}
}
