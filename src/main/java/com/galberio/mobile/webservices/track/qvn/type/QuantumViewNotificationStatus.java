/*
 * Carries the status and any per-package failure details parsed from a notification response. The
 * constructor fills both fields with empty objects, so a fresh instance returns empty values
 * rather than null.
 */
package com.galberio.mobile.webservices.track.qvn.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for creating QuantumViewNotificationStatus object.
 * 
 */
public class QuantumViewNotificationStatus implements Serializable {

	private static final long serialVersionUID = 1565480399690347174L;

	@JsonProperty("Status")
	private CodeDescription status = null;
	/**
	 * Neither field has a setter, so the field annotations let Jackson write JSON data into them
	 * directly.
	 */
	@JsonProperty("failureDetail")
	private List<QVNFailureDetail> failureDetail = null;

	public QuantumViewNotificationStatus() {
		this.status = new CodeDescription();
		this.failureDetail = new ArrayList<QVNFailureDetail>();
	}

	/**
	 * @return the status
	 */
	public CodeDescription getStatus() {
		return status;
	}

	/**
	 * @return the failureDetail
	 */
	public List<QVNFailureDetail> getFailureDetail() {
		return failureDetail;
	}

}
