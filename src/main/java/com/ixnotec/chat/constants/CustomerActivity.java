/*
 * Maps the two customer window actions, minimize and restore, to the activity strings that
 * getActivity returns.
 */
package com.ixnotec.chat.constants;

/**
 * 
 * Enum representing the customer states.
 * 
 */
public enum CustomerActivity {

	MINIMIZED("customerMinimizeWindow"), RESTORE("customerRestoreWindow");

	private String activity;

	private CustomerActivity(String activity) {
		this.activity = activity;
	}

	public String getActivity() {
		return activity;
	}

}
