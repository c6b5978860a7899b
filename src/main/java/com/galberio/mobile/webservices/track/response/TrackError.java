/*
 * Holds one track error as three strings for severity, error code and description, each read and
 * written through a getter and setter pair.
 */
package com.galberio.mobile.webservices.track.response;

import java.io.Serializable;

/**
 * Class which stores the track error information.
 * Implements java.io.Serializable
 * 
 *
 */
public class TrackError implements Serializable{

	private static final long serialVersionUID = 6461031208815907147L;
	private String Severity;
	private String ErrorCode;
	private String ErrorDesc;
	
	/**
	 * All three strings start as "" rather than null, so a freshly built error can be read without
	 * null checks.
	 */
	public TrackError()
	{
		this.Severity = "";
		this.ErrorCode = "";
		this.ErrorDesc = "";
		
	}
	
	public String getSeverity() {
		return Severity;
	}
	public void setSeverity(String severity) {
		Severity = severity;
	}
	public String getErrorCode() {
		return ErrorCode;
	}
	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}
	public String getErrorDesc() {
		return ErrorDesc;
	}
	public void setErrorDesc(String errorDesc) {
		ErrorDesc = errorDesc;
	}
	
	
	
	

}
