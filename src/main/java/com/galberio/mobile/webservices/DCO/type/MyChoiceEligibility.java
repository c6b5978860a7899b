/*
 * Wraps a Jackson-bound list of ValueObject entries and a user authorization flag, plus a second
 * list that is not annotated for JSON. Neither list has a setter, so callers add to the lists
 * returned by the getters.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyChoiceEligibility implements Serializable{
	private static final long serialVersionUID = -8793841480005106894L;
	@JsonProperty("ValueObject")
	private List<ValueObject> valueObject = new ArrayList<ValueObject>();
	
	
	@JsonProperty("UserAuthorizedForPackageIndicator")
	private boolean userAuthorizedForPackageIndicator = false;
	
	/**
	 * Not annotated for JSON, unlike valueObject; it starts empty and is reachable only through
	 * its getter.
	 */
	private List<ValueObject> DisplayEligibilityValueObject = new ArrayList<ValueObject>();

	public List<ValueObject> getValueObject() {
		return valueObject;
	}

	public boolean getUserAuthorizedForPackageIndicator() {
		return userAuthorizedForPackageIndicator;
	}

	public void setUserAuthorizedForPackageIndicator(boolean userAuthorizedForPackageIndicator) {
		this.userAuthorizedForPackageIndicator = userAuthorizedForPackageIndicator;
	}

	public List<ValueObject> getDisplayEligibilityValueObject() {
		return DisplayEligibilityValueObject;
	}

}
