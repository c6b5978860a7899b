package com.galberio.mobile.constants;

/**
 * Push message constants
 */
 
public final class PushConstants {

	//Message Content Types Constants
	public static final String MESSAGE_INFO_SHIPPER = "shipper";
	/**
	 * These are the key names read from push message content and must match them exactly.
	 */
	public static final String MESSAGE_INFO_TRACK_NUMBER = "trackingNumber";
	public static final String MESSAGE_INFO_ALERT_TYPE = "alertTypeCode";
	
    //Service name for Unavailable
	public static final String SERVICE_UNAVAILABLE = "SERVICE_NOT_AVAILABLE";
}
