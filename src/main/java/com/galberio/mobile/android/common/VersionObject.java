package com.galberio.mobile.android.common;

/**
 * One entry of the versions list that the start-up check reads: the app version it is for (or
 * "default"), the action code and message to show for that version, whether Facebook sign-in is
 * turned off, and after how many days the cache is cleared.
 */
public class VersionObject {

	private String name;
	private String action;
	private String message;
	private boolean diableFacebookIndicator;
	private int daysToExpire;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isDiableFacebookIndicator() {
		return diableFacebookIndicator;
	}

	public void setDiableFacebookIndicator(boolean diableFacebookIndicator) {
		this.diableFacebookIndicator = diableFacebookIndicator;
	}

	public int getDaysToExpire() {
		return daysToExpire;
	}

	public void setDaysToExpire(int daysToExpire) {
		this.daysToExpire = daysToExpire;
	}
}
