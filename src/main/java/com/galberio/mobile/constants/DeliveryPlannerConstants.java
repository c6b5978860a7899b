/*
 * Lists string codes for delivery planner requests: user account states, a client id, enrollment
 * states, request data types, a shipment cap and one-letter locator states. Every value is text,
 * including the numbers, so callers compare with equals and convert with Integer.parseInt when a
 * count is needed.
 */
package com.galberio.mobile.constants;

/**
 * @see Any constants related to Delivery Planner.
 * 
 */

public class DeliveryPlannerConstants {

	/* User types */
	public static final String USER_TYPE_BASIC = "BASIC_ACTIVE";
	public static final String USER_TYPE_PREMIUM = "PREMIUM_ACTIVE";
	public static final String USER_TYPE_CANCELLED = "CANCELLED";
	public static final String USER_TYPE_INACTIVE = "INACTIVE";
	/* Client ID */
	public static final String CLIENT_ID = "mdot";
	/* Enrollment status */
	public static final String ENROLL_STATUS_PENDING_VALIDATION = "PENDING_VALIDATION";
	public static final String ENROLL_STATUS_SUSPENDED_RENEWAL = "SUSPENDED_RENEWAL";
	/* Request data types */
	public static final String REQUEST_ALL_SHIPMENT_DATA = "3";
	/**
	 * Request types are "1" to "6" but are declared starting from "3"; a new type needs a number
	 * not yet used, such as "7".
	 */
	public static final String REQUEST_ENROLLMENT_DATA = "2";
	public static final String REQUEST_ALL_DATA = "1";
	public static final String REQUEST_INBOUND_SHIPMENT_DATA = "4";
	public static final String REQUEST_HISTORY_SHIPMENT_DATA = "5";
	public static final String REQUEST_REMINDER_SHIPMENT_DATA = "6";
	/* Category */
	public static final String CATEGORY_MAX_SHIPMENTS = "50";
	/* Locator link */
	public static final String PICK_UP = "P";
	/**
	 * P, O and D are single letters and TBD has three; all four values are distinct.
	 */
	public static final String OUT_FOR_DELIVERY = "O";
	public static final String TBD = "TBD";
	public static final String DELIVERED = "D";
	
}
