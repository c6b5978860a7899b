/*
 * Enum with just START and END; it declares no fields or methods.
 */
package com.galberio.mobile.common.types;

public enum CalendarDatePickType {
	START, 
	END
}
