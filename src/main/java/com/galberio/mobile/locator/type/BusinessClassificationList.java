/*
 * Wraps the list read from the BusinessClassification property. The constructor sets an empty
 * list, so callers can iterate getBusinessClassifications without a null check when the property
 * is absent.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessClassificationList implements Serializable {

	@JsonProperty("BusinessClassification")
	private ArrayList<CodeDescription> businessClassifications = null;

	public ArrayList<CodeDescription> getBusinessClassifications() {
		return businessClassifications;
	}

	public BusinessClassificationList() {
		businessClassifications = new ArrayList<CodeDescription>();
	}
}
