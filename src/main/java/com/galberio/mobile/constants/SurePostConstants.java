/*
 * Names three-letter and one-letter string codes for options, charges, option types and request
 * types. Several groups reuse the same strings, such as UFD for reschedule in three places, so
 * compare a code only within its own group.
 */
package com.galberio.mobile.constants;

public class SurePostConstants {

	public final static String GROUND_ONLY = "UGD";
    public final static String GROUND_ANOTHER_ADDRESS = "URD";
    public final static String GROUND_RESCHEDULE = "UFD";
    public final static String GROUND_RETAIL = "URETAIL";
    public final static String GROUND_WILL_CALL = "UWC";
	
    public final static String CHARGES_ANOTHER_ADDRESS   = "UAA";
    public final static String CHARGES_RESCHEDULE        = "UFD";
    public final static String CHARGES_RETAIL            = "UUR";
    public final static String CHARGES_GROUND_ONLY       = "UGR";
    public final static String CHARGES_WILL_CALL         = "UWC";
    
    //DCO Types code for DCO Request
    public final static String DCO_TYPE_REQUESTED_RESCHEDULE    = "K";
    public final static String DCO_TYPE_REQUESTED_UPGRADE_ONLY  = "G";
    public final static String DCO_TYPE_REQUESTED_UPS_RETAIL    = "I";
    public final static String DCO_TYPE_REQUESTED_WILL_CALL     = "J";
    public final static String DCO_TYPE_REQUESTED_ANOTHER_ADDRESS = "H";
    public final static String NONE = "NoDCOChosen";

    //Request Types code for DCO Request
    public final static String REQUEST_TYPE_RESCHEDULE      = "UFD";
    public final static String REQUEST_TYPE_UPS_RETAIL      = "UUR";
    public final static String REQUEST_TYPE_WILL_CALL       = "UWC";
    public final static String REQUEST_TYPE_UPGRADE_ONLY    = "UGR";
    public final static String REQUEST_TYPE_ALTERNATE_ADDRESS = "UAA";
}
