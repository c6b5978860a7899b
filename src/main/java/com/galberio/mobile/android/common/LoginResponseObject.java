package com.galberio.mobile.android.common;

/**
 * The outcome of a sign-in call: the service's response code, or the error code and message of a
 * fault, which ErrorUtils fills from the fault's first known code.
 */
public class LoginResponseObject {

	/** -1 until a response arrives. */
	private int responseCode = -1;
	private String errorCode = "";
	private String errorMessage = "";
	/** The tracking number that the user entered before the sign-in, kept for after it; "" for none. */
	private String trackingNumber = "";
	/** The user id whose password has to be replaced before the sign-in can go on; "" when none. */
	private String newPasswordInfo = "";

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/** A fault carries an error code. */
	public boolean isFaultResponse() {
		return errorCode != null && errorCode.length() > 0;
	}

	/** Neither a response code nor a fault came back. */
	public boolean isNoResponseReceived() {
		return responseCode == -1 && !isFaultResponse();
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getNewPasswordInfo() {
		return newPasswordInfo;
	}

	public void setNewPasswordInfo(String newPasswordInfo) {
		this.newPasswordInfo = newPasswordInfo;
	}

	/** An answer came back: a response code or a fault. */
	public boolean isSuccess() {
		return !isNoResponseReceived();
	}
}
