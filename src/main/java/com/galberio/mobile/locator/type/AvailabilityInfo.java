/*
 * One availability record: an indicator string plus a reason object. The constructor creates the
 * reason object, so it is non-null when the reply omits it.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class AvailabilityInfo implements Serializable {

	@JsonProperty("AvailableIndicator")
	private String availableIndicator = "";

	@JsonProperty("UnavailableReason")
	private CodeDescription unavailableReason = null;

	public AvailabilityInfo() {
		unavailableReason = new CodeDescription();
	}
}
