/*
 * Formats the current time, or a given epoch-millisecond value, as text in fixed or
 * caller-supplied patterns. Each method builds a new formatter on every call, using the default
 * locale and time zone, so no SimpleDateFormat instance is shared between threads.
 */
package com.ixnotec.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *
 * This is a Utility class used for time stamps
 *
 */
public final class TimeStampUtil {

	public static final String getDateAndTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		String strDate4 = sdf.format(new Date());
		return strDate4;
	}


	public static String getTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}

	/**
	 * hh is the 1-12 hour with no AM/PM marker, so 14:05:09 gives 02:05:09, the same text as
	 * 02:05:09 in the morning.
	 */
	public static String getTimeIn12HourFormat(){
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}

	public static String getDateAndTimeIn12HourFormat(){
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}
	
	public static String getDateAndTimeInWeekdayFormat(){
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d, yyyy - hh:mm");
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}

	public static String getTimeInAmPm(){
		// The a field adds the marker, so 14:05 gives 02:05 PM in an English locale.
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}

	public static String getTimeAndDateInAmPm(){
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}

	public static String getTimeAndDateInAmPmInUsFormat(){
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
		String strDate4 = sdf.format(new Date());
		return strDate4;
	}
	
	/**
	 * @param dateFormat - format of timestamp
	 * @see SimpleDateFormat
	 * @return - default user's TimeStamp according to dateFormat
	 */ 
	public static String getCustomFormatTimeStamp(final String dateFormat){
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		String strDate4 = sdf.format(new Date()); 
		return strDate4;
	}

    public static String getUserLocaleTimeFormat(String milliSeconds, String dateFormat) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		// The millisecond string must parse as a long, otherwise NumberFormatException is thrown;
		// the pattern is then applied with Android's DateFormat rather than SimpleDateFormat.
		calendar.setTimeInMillis(Long.parseLong(milliSeconds));
		return DateFormat.format(dateFormat, calendar).toString();
	}

}
