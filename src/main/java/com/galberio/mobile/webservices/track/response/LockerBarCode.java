/*
 * Carries the locker bar code image fields of a track result, mapped by Jackson as
 * LockerBarCodeImageURL and LockerBarCodeImageType. Both start as "".
 */
package com.galberio.mobile.webservices.track.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LockerBarCode implements Serializable {

	private static final long serialVersionUID = 5982448668745797259L;
	
	/**
	 * Fields
	 */
	@JsonProperty("LockerBarCodeImageURL")
	private String lockerBarCodeImageURL;

	@JsonProperty("LockerBarCodeImageType")
	private String lockerBarCodeImageType;
	
	/**
	 * Default Constructor. initialize all the fields to empty string.
	 */
	
	public LockerBarCode() {
		this.lockerBarCodeImageURL = "";
		this.lockerBarCodeImageType = "";
	}
	
	public String getLockerBarCodeImageURL() {
		return lockerBarCodeImageURL;
	}

	public void setLockerBarCodeImageURL(String lockerBarCodeImageURL) {
		this.lockerBarCodeImageURL = lockerBarCodeImageURL;
	}
	
	public String getLockerBarCodeImageType() {
		return lockerBarCodeImageType;
	}

	public void setLockerBarCodeImageType(String lockerBarCodeImageType) {
		this.lockerBarCodeImageType = lockerBarCodeImageType;
	}
}
