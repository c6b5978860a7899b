/*
 * Groups the action verdicts for one named feature and answers yes/no questions about them. Each
 * query walks eligibilityActions in order, comparing action types with the given type and the
 * verdicts with "ELIGIBLE" or "NOT_ELIGIBLE". MyChoiceEligibility calls these methods after it has
 * found the feature by name.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EligibilityValue implements Serializable {

	@JsonIgnore
	private static final long serialVersionUID = -735862304502585068L;

	@JsonProperty("FeatureName")
	private String featureName = "";

	@JsonProperty("EligibilityAction")
	private List<EligibilityAction> eligibilityActions = null;

	public EligibilityValue() {
		eligibilityActions = new ArrayList<EligibilityAction>();
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public List<EligibilityAction> getEligibilityActions() {
		return eligibilityActions;
	}

	/**
	 * The first action whose type matches decides the result. Later actions of the same type are
	 * ignored, and a type that matches no action gives false.
	 */
	public boolean getEligibilityActionEligibility(String actionType) {
		// search through eligibilityAction array for action type
		boolean returnValue = false;
		for (EligibilityAction action : eligibilityActions) {
			if (action.getActionType().equals(actionType)) {
				returnValue = action.getEligibilityValue().equals("ELIGIBLE");
				break;
			}
		}
		return returnValue;
	}

	/**
	 * Also decided by the first matching action. It returns true only if that action is
	 * NOT_ELIGIBLE and has exactly one reason code, whose source is "AU". Two or more codes give
	 * false, and so does an empty list.
	 */
	public boolean getEligibilityActionEligibilityRequiresAuth(String actionType) {
		boolean returnValue = false;
		for (EligibilityAction action : eligibilityActions) {
			if (action.getActionType().equals(actionType)) {
				if (action.getEligibilityValue().equals("NOT_ELIGIBLE") && (action.getIneligibleReasonCodeList() != null)) {
					if (action.getIneligibleReasonCodeList().size() > 1) {
						break;
					} else {
						for (IneligibleReasonCode code : action.getIneligibleReasonCodeList()) {
							if (code.getSource().equals("AU")) {
								returnValue = true;
								break;
							}
						}
					}
				}
				break;
			}
		}

		return returnValue;
	}

	/**
	 * Returns true if any CREATE or MODIFY action is ELIGIBLE. The scan continues past an
	 * ineligible CREATE so that a later MODIFY can still count.
	 */
	public boolean getEligibility() {
		// search through eligibilityAction array for create or modify
		boolean returnValue = false;
		for (EligibilityAction action : eligibilityActions) {
			if (action.getActionType().equals("CREATE") || action.getActionType().equals("MODIFY")) {
				if (action.getEligibilityValue().equals("ELIGIBLE")) {
					returnValue = true;
					break;
				}
			}
		}
		return returnValue;
	}

	/**
	 * Applies the single-"AU"-code rule only to CREATE actions. Unlike the per-type method, it
	 * does not stop at the first CREATE, so a later NOT_ELIGIBLE CREATE with several codes resets
	 * the result to false.
	 */
	public boolean getRequiresAuthorization() {
		boolean returnValue = false;
		for (EligibilityAction action : eligibilityActions) {
			if (action.getActionType().equals("CREATE")) {
				if (action.getEligibilityValue().equals("NOT_ELIGIBLE") && (action.getIneligibleReasonCodeList() != null)) {
					if (action.getIneligibleReasonCodeList().size() > 1) {
						returnValue = false;
					} else {
						for (IneligibleReasonCode code : action.getIneligibleReasonCodeList()) {
							if (code.getSource().equals("AU")) {
								returnValue = true;
								break;
							}
						}
					}
				}
			}
		}
		return returnValue;
	}
}
