/*
 * Defines two int result codes: pending (9454) and failed init (621).
 */
package com.galberio.mobile.constants;

public class ResultCodeConstants {
	
	//Welcome Service
	public static final int RESULT_PENDING = 9454 ;
	public static final int FAILED_INIT = 621 ;  
}
