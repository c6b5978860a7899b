/*
 * Describes one feature's eligibility: a feature name plus lists of eligibility values and
 * ineligible reasons, which Jackson maps from FeatureName, EligibilityValue and IneligibleReason.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class ValueObject implements Serializable {
	private static final long serialVersionUID = 7158678437442769169L;

	@JsonProperty("FeatureName")
	private String featureName = "";

	@JsonProperty("EligibilityValue")
	private ArrayList<EligibilityValue> eligibilityValues = new ArrayList<EligibilityValue>();

	@JsonProperty("IneligibleReason")
	private ArrayList<IneligibleReason> ineligibleReason = new ArrayList<IneligibleReason>();

	/**
	 * Returns the stored list itself, so a caller's changes to it change this object. The setter
	 * likewise keeps the caller's list as given, including null.
	 */
	public ArrayList<EligibilityValue> getEligibilityValues() {
		return eligibilityValues;
	}

	public void setEligibilityValues(
			ArrayList<EligibilityValue> eligibilityValues) {
		this.eligibilityValues = eligibilityValues;
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public ArrayList<IneligibleReason> getIneligibleReason() {
		return ineligibleReason;
	}

	public void setIneligibleReason(ArrayList<IneligibleReason> ineligibleReason) {
		this.ineligibleReason = ineligibleReason;
	}

}
