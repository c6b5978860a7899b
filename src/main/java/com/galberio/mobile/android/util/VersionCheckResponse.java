package com.galberio.mobile.android.util;

/**
 * The answer of the start-up version check: the status code that the version data gives for the
 * installed version (-1 when the check could not run, 0 when no entry matched), and the message
 * to show with it, null when there is none.
 */
public class VersionCheckResponse {

	private final int code;
	private final String message;

	public VersionCheckResponse(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
