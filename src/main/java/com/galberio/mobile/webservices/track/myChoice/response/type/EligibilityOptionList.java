/*
 * Carries the options offered for a package, as Jackson maps them from JSON: a list of date
 * options, a list of code/description pairs read from ReasonOptionsForRTS, an intercept type, and
 * a charges value kept as text. The constructor creates both lists empty, so their getters return
 * a list rather than null on a new object.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EligibilityOptionList implements Serializable {
	
	@JsonIgnore
	private static final long serialVersionUID = 3468393310278262231L;
	
	@JsonProperty("DateOptions")
	private List<DateOptions> dateOptions = null;

	@JsonProperty("ReasonOptionsForRTS")
	private List<CodeDescription> reasonOptionsForRTS = null;

	@JsonProperty("InterceptType")
	private String interceptType = "";
	
	@JsonProperty("AdditionalChargesApply")
	private String additionalChargesApply = "";

	public EligibilityOptionList() {
		dateOptions = new ArrayList<DateOptions>();
		reasonOptionsForRTS = new ArrayList<CodeDescription>();
	}

	public String getInterceptType() {
		return interceptType;
	}

	public void setInterceptType(String interceptType) {
		this.interceptType = interceptType;
	}

	public String getAdditionalChargesApply() {
		return additionalChargesApply;
	}

	public void setAdditionalChargesApply(String additionalChargesApply) {
		this.additionalChargesApply = additionalChargesApply;
	}

	public List<DateOptions> getDateOptions() {
		return dateOptions;
	}

	public List<CodeDescription> getReasonOptionsForRTS() {
		return reasonOptionsForRTS;
	}
	
	/**
	 * Returns null when position is at or past the end; for example, position 2 of a two-item list
	 * gives null. A negative position passes the size check, and get then throws
	 * IndexOutOfBoundsException.
	 */
	public DateOptions getDateOptionAtPosition(int position) {
		return dateOptions.size() > position ? dateOptions.get(position) : null;
	}
}
