/*
 * Ten action values, with None meaning no action selected.
 */
package com.galberio.mobile.android.common;

public enum MyChoiceAction {
	None,
	LeaveAt,
	SecurityCode,
	ShipmentRelease,
	DCO,
	CDW,
	MembershipUpgrade,
	TaldaRel,
	Vacation,
	ADL
}
