package com.galberio.mobile.webservices.track.qvn.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

/**
 * Class for creating QVNFailureDetail object.
 * 
 */
public class QVNFailureDetail extends CodeDescription implements Serializable {

	/**
	 * Adds a tracking number to the inherited code and description of a notification failure.
	 */
	private static final long serialVersionUID = 6943324577290984820L;

	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";

	/**
	 * @return the trackingNumber
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 *            the trackingNumber to set
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

}
