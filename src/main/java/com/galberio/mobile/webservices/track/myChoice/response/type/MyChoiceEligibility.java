/*
 * Top of the eligibility tree: a per-package authorization flag plus one EligibilityValue per
 * feature, each holding its action verdicts. The query methods look up features by name in
 * eligibilityValues and pass the per-feature question to EligibilityValue. The single-feature
 * lookup lets the first entry with that name decide. The multi-feature and fixed-set queries
 * return true as soon as any matching entry answers true. With an empty list or no names given,
 * every query returns false.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyChoiceEligibility implements Serializable {
	@JsonIgnore
	private static final long serialVersionUID = -8547947192394810881L;
	@JsonProperty("UserAuthorizedForThePackage")
	private boolean userAuthorizedForThePackage = false;

	@JsonProperty("EligibilityValues")
	private List<EligibilityValue> eligibilityValues = null;

	public MyChoiceEligibility() {
		eligibilityValues = new ArrayList<EligibilityValue>();
	}

	public boolean isUserAuthorizedForThePackage() {
		return userAuthorizedForThePackage;
	}

	/**
	 * Follows the same rule as the flag setters in DeliveryWindow: any non-null value, even
	 * "false", sets the flag to true.
	 */
	@JsonProperty("UserAuthorizedForThePackage")
	public void setUserAuthorizedForThePackage(String userAuthorizedForThePackage) {
		if (userAuthorizedForThePackage != null)
			this.userAuthorizedForThePackage = true;
	}

	public List<EligibilityValue> getEligibilityValues() {
		return eligibilityValues;
	}

	/**
	 * Only the first value with the given feature name is consulted. A later duplicate entry for
	 * the same feature is never read.
	 */
	public boolean getActionEligibleFromEligibilityValues(String featureName, String eligibilityAction) {
		boolean returnValue = false;
		for (EligibilityValue value : eligibilityValues) {
			if (value.getFeatureName().equals(featureName)) {
				returnValue = value.getEligibilityActionEligibility(eligibilityAction);
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Tries each name in turn against every entry with that name, so even a duplicate entry can
	 * make the result true. For example, with names "A" and "B", where A is ineligible and B has
	 * an ELIGIBLE CREATE, the result is true.
	 */
	public boolean getFeatureEligibility(String... featureNames) {
		boolean returnValue = false;
		for (String featureName : featureNames) {
			for (EligibilityValue value : eligibilityValues) {
				if (value.getFeatureName().equals(featureName)) {
					if (value.getEligibility() == true) {
						returnValue = true;
						break;
					}
				}
			}

			if (returnValue) {
				break;
			}
		}

		return returnValue;
	}

	/**
	 * Uses the same any-match search as getFeatureEligibility, but asks whether a feature's CREATE
	 * action is blocked only by a single "AU" reason code.
	 */
	public boolean getFeatureEligibilityWithAuth(String... featureNames) {
		boolean returnValue = false;
		for (String featureName : featureNames) {
			for (EligibilityValue value : eligibilityValues) {
				if (value.getFeatureName().equals(featureName)) {
					if (value.getRequiresAuthorization() == true) {
						returnValue = true;
						break;
					}
				}
			}

			if (returnValue) {
				break;
			}
		}

		return returnValue;
	}

	/**
	 * Searches the named features for one action type and returns true on any match. Each entry
	 * looks only at its first action of that type.
	 */
	public boolean getActionEligibleForFeatures(String actionType, String... featureNames) {
		boolean returnValue = false;
		for (String featureName : featureNames) {
			for (EligibilityValue value : eligibilityValues) {
				if (value.getFeatureName().equals(featureName)) {
					if (value.getEligibilityActionEligibility(actionType) == true) {
						returnValue = true;
						break;
					}
				}
			}

			if (returnValue) {
				break;
			}
		}

		return returnValue;
	}

	/**
	 * Works like getActionEligibleForFeatures but applies the single-"AU"-code authorization rule
	 * for the given action type.
	 */
	public boolean getActionEligibleForFeaturesWithAuth(String actionType, String... featureNames) {
		boolean returnValue = false;
		for (String featureName : featureNames) {
			for (EligibilityValue value : eligibilityValues) {
				if (value.getFeatureName().equals(featureName)) {
					if (value.getEligibilityActionEligibilityRequiresAuth(actionType) == true) {
						returnValue = true;
						break;
					}
				}
			}

			if (returnValue) {
				break;
			}
		}

		return returnValue;
	}

	/**
	 * Checks a fixed set of eight feature names. Each matching entry overwrites temp, but the loop
	 * breaks on true, so the result is true if any of those features is eligible and false
	 * otherwise.
	 */
	public boolean getDCOEligiblity() {
		boolean temp = false;
		for (EligibilityValue value : eligibilityValues) {
			if (value.getFeatureName().equals("FD") || value.getFeatureName().equals("SDWC")
				|| value.getFeatureName().equals("WC") || value.getFeatureName().equals("RD")
				|| value.getFeatureName().equals("RETAIL") || value.getFeatureName().equals("RTS")
				|| value.getFeatureName().equals("LWN") || value.getFeatureName().equals("EDN")) {
				temp = value.getEligibility();
				if (temp == true)
					break;
			}
		}

		return temp;
	}

	/**
	 * Uses the same fixed set of eight names, asking each entry getRequiresAuthorization instead.
	 */
	public boolean getDCOEligiblityWithAuth() {
		boolean temp = false;
		for (EligibilityValue value : eligibilityValues) {
			if (value.getFeatureName().equals("FD") || value.getFeatureName().equals("SDWC")
				|| value.getFeatureName().equals("WC") || value.getFeatureName().equals("RD")
				|| value.getFeatureName().equals("RETAIL") || value.getFeatureName().equals("RTS")
				|| value.getFeatureName().equals("LWN") || value.getFeatureName().equals("EDN")) {
				temp = value.getRequiresAuthorization();
				if (temp == true)
					break;
			}
		}

		return temp;
	}
}
