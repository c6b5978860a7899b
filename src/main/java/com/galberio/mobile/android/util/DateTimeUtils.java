/*
 * Static helpers that convert date and time strings between SimpleDateFormat patterns, check
 * strings against date patterns or regular expressions, turn day numbers and names into localized
 * resource strings, and build opening-hours lines for display. The three schedule builders walk a
 * list of day entries and turn each into a "day=hours" string through
 * getOperatingScheduleAsString. That method formats times with formatDateTime, using the pattern
 * getCurrentTimeFormat picks for AppValues.locale. The builders merge neighbouring days with equal
 * hours into "first - last" ranges and add weekend days after the weekdays. The locale-aware
 * methods call toString or getLanguage on AppValues.locale, so it must be set before they run;
 * each call builds its own SimpleDateFormat.
 */
package com.galberio.mobile.android.util;

import android.content.Context;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.locator.common.DayOfWeek;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.DCO.type.DaysOfOperation;
import com.galberio.mobile.webservices.DCO.type.HoursOfOperation;
import com.galberio.mobile.webservices.enrollment.type.OperatingSchedule;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DateTimeUtils {
	// -------------------------------------------- Fields --------------------------------------------//
	public static final String YEAR_MONTH_DAY_TIME_FORMAT = "yyyyMMddkkmmss";
	/**
	 * Four-digit 24-hour time such as "0930"; the schedule builders use it to parse every open and
	 * close time they read.
	 */
	public static final String MILITARY_TIME_FORMAT_NOSEC = "kkmm";
	/**
	 * The 12-hour display pattern, such as "09:30 PM"; getCurrentTimeFormat returns it for any
	 * locale code it does not list.
	 */
	public static final String MERIDIEM_TIME_FORMAT = "hh:mm a";
	public static final String MILITARY_TIME_NO_SECONDS_FORMAT = "kkmm";
	public static final String MILITARY_TIME_WITH_COLON_NO_SECONDS_FORMAT = "kk:mm";
	public static final String DE_DAY_MONTH_YEAR_FORMAT = "dd.MM.yyyy";
	public static final String MONTH_DAY_YEAR_FORMAT = "MM/dd/yyyy";
	public static final String DAY_MONTH_YEAR_FORMAT = "dd/MM/yyyy";
	public static final String MONTH_DAY_YEAR_TIME_FORMAT = "MM/dd/yyyy hh:mm a";
	public static final String YEAR_MONTH_DAY_FORMAT = "yyyyMMdd";
	public static final String TRACKING_ITEM_DATE_FORMAT = "yyyy-MM-dd kk:mm:ss:SSS";
	
	public static final String DATE_FORMAT_MDYYYY = "Mdyyyy";
	public static final String DATE_FORMAT_MMDDYYYY = "MMddyyyy";
	public static final String YEAR_MONTH_DAY_DASH_FORMAT = "yyyy-MM-dd";
	/**
	 * The regex patterns below go to isInFormat, which needs the whole string to match, so this
	 * one accepts exactly ten digits and nothing around them.
	 */
	public static final String PHONE_FORMAT = "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)";
	public static final String PHONE_DASH_FORMAT = "(\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)";
	public static final String POSTAL_FORMAT = "(\\d\\d\\d\\d\\d)";
	public static final String POSTAL_EXTFORMAT_NODASH = "(\\d\\d\\d\\d\\d\\d\\d\\d\\d)";
	public static final String POSTAL_EXTFORMAT_DASH = "(\\d\\d\\d\\d\\d-\\d\\d\\d\\d)";
	/**
	 * Eleven digits whose first digit is 1, such as "15551234567".
	 */
	public static final String PHONE_US_AREA_CODE_FORMAT = "([1]\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)";
	/**
	 * A "(555) 123-4567" style number; its anchors are redundant under the whole-string match in
	 * isInFormat but do no harm.
	 */
	public static final String PHONE_US_NOAREACODE_FORMAT = "(^\\(\\d{3}\\) \\d{3}-\\d{4}$)";
	public static final String PHONE_AREA_CODE_DASH_FORMAT = "^([\\(]{1}[0-9]{3}[\\)]{1}[ ]{1}[0-9]{3}[\\-]{1}[0-9]{4})$";
	
	/**
	 * Two-digit day codes counted from Sunday as "01"; GetHoursOfOperationAsString tests for the
	 * same "01" literal to pick out Sunday entries.
	 */
	public static final String DAY_OF_WEEK_SUNDAY = "01";
	public static final String DAY_OF_WEEK_MONDAY = "02";
	public static final String DAY_OF_WEEK_TUESDAY = "03";
	public static final String DAY_OF_WEEK_WEDNESDAY = "04";
	public static final String DAY_OF_WEEK_THURSDAY = "05";
	public static final String DAY_OF_WEEK_FRIDAY = "06";
	public static final String DAY_OF_WEEK_SATURDAY = "07";
	public static final String PHONE_US_AREA_CODE_DASH_FORMAT = "([1]-\\d\\d\\d-\\d\\d\\d-\\d\\d\\d\\d)";

	public static final String DELIVERY_PLANNER_DATE_FORMAT = "E MMM dd yyyy";
	public static final String DELIVERY_PLANNER_DATE_FORMAT_NO_DAY_OF_WEEK = "MMM dd yyyy";
	public static final String DATE_SPINNER_DATE_FORMAT = "E MM/dd/yyyy";
	public static final String MILITARY_TIME_FORMAT = "kkmmss";
	public static Locale locale = null;


	// -------------------------------------------- Methods --------------------------------------------//

	public static boolean dateOfBirthInCorrectFormat(String dobString, String format) {
		// A default SimpleDateFormat is lenient and parse(String) may stop before the end of the
		// text, so only a parse failure gives false here.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		boolean correctFormat = false;
		try {
			sdf.parse(dobString);
			correctFormat = true;
		} catch (ParseException pe) {    // Do nothing.
		}
		return correctFormat;
	}

	public static String formatDateTime(String timeToFormat, String sourceFormat, String finalFormat) {
		String finalString = "";
		// A blank input skips parsing and returns "" at once.
		if (!timeToFormat.trim().equals("")) {
			// The input is parsed and output with AppValues.locale, so month and AM/PM names in
			// both patterns follow the app locale, not the device locale.
			SimpleDateFormat dtFormater = new SimpleDateFormat(sourceFormat, AppValues.locale);
			dtFormater.setLenient(false);

			Date dt;
			try {
				dt = dtFormater.parse(timeToFormat);
				// The same formatter is reused: after parsing with the source pattern, the final
				// pattern is applied for output.
				dtFormater.applyPattern(finalFormat);
				finalString = dtFormater.format(dt);
				
				// These are the time-only patterns the midnight rewrite applies to; only the kk
				// patterns can give a leading 24.
				List<String> timeFormat = Arrays.asList("hh:mm a", MILITARY_TIME_FORMAT, MILITARY_TIME_WITH_COLON_NO_SECONDS_FORMAT, MILITARY_TIME_NO_SECONDS_FORMAT, MILITARY_TIME_FORMAT_NOSEC);
				
				// "kk" renders midnight as 24; show it as 00 instead
				if (timeFormat.contains(finalFormat) && finalString.startsWith("24")) {
					// Example: a 00:15 time with final pattern "kkmm" formats as "2415", and this
					// step makes it "0015".
					finalString = "00" + finalString.substring(finalString.indexOf("24") + 2);
				}
			} catch (ParseException e) {
				// On a parse failure the trace is printed and the method returns "".
				e.printStackTrace();
			}
		}
		return finalString;
	}

	/************************************************************************************************************************************************
	 * Desc: To convert time from Military Format to current format for the locale                                             									*
	 * <p/>
	 * Input:- Time from service in Military Format                                                                            							*
	 * Output -  formatted Time                                                                     													*
	 ***********************************************************************************************************************************************/
	public static String formatDateTime(Context context, String timeToFormat, String sourceFormat) {
		String finalTime = "";
		if (!timeToFormat.trim().equals("")) {
			// Unlike the three-string overload, the source is parsed with the device's default
			// locale; only the output pattern depends on AppValues.locale.
			SimpleDateFormat dtFormater = new SimpleDateFormat(sourceFormat);
			dtFormater.setLenient(false);

			Date dt;
			try {
				dt = dtFormater.parse(timeToFormat);
				// Example: "1730" parsed with "kkmm" prints "05:30 PM" under en_US and "17:30"
				// under de_DE.
				dtFormater.applyPattern(getCurrentTimeFormat(AppValues.locale.toString()));
				finalTime = dtFormater.format(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return finalTime;
	}


	/************************************************************************************************************************************************
	 * Desc: To get the current date for a locale                                             																*
	 * <p/>
	 * Input:- Current locale                                                                        													*
	 * Output -  Current Date format for the locale                                                                     								*
	 ***********************************************************************************************************************************************/
	public static String getCurrentDateFormat(String currentLocale) {
		// Month-first is the default; for example "en_GB" gives "dd/MM/yyyy", "de_DE" gives
		// "dd.MM.yyyy" and an unlisted code such as "es_ES" keeps "MM/dd/yyyy".
		String dateFormat = MONTH_DAY_YEAR_FORMAT;
		if (currentLocale.equalsIgnoreCase("de_DE") || currentLocale.equalsIgnoreCase("en_DE")) {
			dateFormat = DE_DAY_MONTH_YEAR_FORMAT;
		} else if (currentLocale.equalsIgnoreCase("fr_FR") || currentLocale.equalsIgnoreCase("it_IT") || currentLocale.equalsIgnoreCase("fr_CA") || currentLocale.equalsIgnoreCase("en_IT") || currentLocale.equalsIgnoreCase("en_FR") || currentLocale.equalsIgnoreCase("en_GB")) {
			dateFormat = DAY_MONTH_YEAR_FORMAT;
		}
		return dateFormat;
	}

	/************************************************************************************************************************************************
	 * Desc: To get the current time for a locale                                             																*
	 * <p/>
	 * Input:- Current locale                                                                        													*
	 * Output -  Current time format for the locale                                                                     								*
	 ***********************************************************************************************************************************************/
	public static String getCurrentTimeFormat(String currentLocale) {
		// Listed codes get the 24-hour "kk:mm" pattern and all others the 12-hour one; the
		// comparison ignores case, so "DE_de" matches too.
		String timeFormat = MERIDIEM_TIME_FORMAT;
		if (currentLocale.equalsIgnoreCase("fr_FR") || currentLocale.equalsIgnoreCase("it_IT") || currentLocale.equalsIgnoreCase("fr_CA") || currentLocale.equalsIgnoreCase("de_DE") || currentLocale.equalsIgnoreCase("en_GB") || currentLocale.equalsIgnoreCase("en_DE") || currentLocale.equalsIgnoreCase("en_FR") || currentLocale.equalsIgnoreCase("en_IT")) {
			timeFormat = MILITARY_TIME_WITH_COLON_NO_SECONDS_FORMAT;
		}
		return timeFormat;
	}


	/************************************************************************************************************************************************
	 * Desc: To convert time from 12hrs Format (AM/PM) to 24hrs Format                                                                  			*
	 * <p/>
	 * Input:- Time in 12hrs Format                                                                            							*
	 * Output -  formatted Time                                                                     													*
	 ***********************************************************************************************************************************************/
	public static String formatTime(String timeToFormat) {
		String finalTime = "";
		// The input is upper-cased and parsed with a US locale so "am" or "pm" in any case is
		// read; for example "9:30pm" gives "21:30".
		SimpleDateFormat sdf = new SimpleDateFormat("h:mma", new Locale("en", "US"));
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
		Date date = null;
		try {
			date = sdf.parse(timeToFormat.toUpperCase().trim());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A parse failure leaves date null and the method returns "".
		if (date != null) {
			finalTime = sdf1.format(date);
		}
		return finalTime;
	}

	public static boolean isInFormat(String phone, String phoneFormat) {
		Pattern pattern;
		Matcher matcher;
		boolean fitToFormat = false;
		try {

			// An invalid pattern, or any other exception thrown here, makes the result false and
			// does not reach the caller.
			pattern = Pattern.compile(phoneFormat);
			matcher = pattern.matcher(phone);
			if (matcher.matches())
				fitToFormat = true;
		} catch (Exception e) {
			fitToFormat = false;
		}
		return fitToFormat;
	}

	public static String formatDateTime(Date date, String format) {
		String finalTime = "";
		SimpleDateFormat dtFormater = new SimpleDateFormat(format);
		try {
			// Any exception while formatting, such as one from a null date, gives "".
			finalTime = dtFormater.format(date);
		} catch (Exception e) {
		}
		return finalTime;
	}

	public static Calendar getCalendarFromString(String dateToFormat, String format) {
		Calendar calendarObj = null;
		// A blank string returns null; so does a parse failure, after printing the trace. The
		// formatter is lenient.
		if (!dateToFormat.trim().equals("")) {
			SimpleDateFormat dtFormater = new SimpleDateFormat(format);
			Date dt;
			try {
				dt = dtFormater.parse(dateToFormat);
				// The Calendar takes the default time zone and locale, and its time is set to the
				// parsed instant.
				Calendar cal = Calendar.getInstance();
				cal.setTime(dt);
				calendarObj = cal;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return calendarObj;
	}

	public static Date fromString(String dateToFormat, String format) {
		// Returns the parsed Date, or null for a blank string or a parse failure, so callers must
		// check for null.
		if (!dateToFormat.trim().equals("")) {
			SimpleDateFormat dtFormater = new SimpleDateFormat(format);
			try {
				return dtFormater.parse(dateToFormat);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/** The date as a Calendar for the calendar views; null for a blank string or a parse failure. */
	public static Calendar fromString(Context context, String dateToFormat, String format) {
		Date date = fromString(dateToFormat, format);
		if (date == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	public static String formatDateTime(Calendar calendarObj, String format) {
		String finalTime = "";
		SimpleDateFormat dtFormater = new SimpleDateFormat(format);
		try {
			// calendarObj.getTime() is inside the try, so a null Calendar gives "" and not an
			// exception.
			finalTime = dtFormater.format(calendarObj.getTime());
		} catch (Exception e) {
		}
		return finalTime;
	}

	public static String translateDay(String Day, Context context) {
		String Day_Title;
		// The input is trimmed and matched against English three-letter names ignoring case; text
		// that matches none of them is returned trimmed but otherwise as it is.
		Day_Title = Day.trim();
		if (Day_Title.equalsIgnoreCase("Mon"))
			Day_Title = context.getString(R.string.monday);
		else if (Day_Title.equalsIgnoreCase("Tue"))
			Day_Title = context.getString(R.string.tuesday);
		else if (Day_Title.equalsIgnoreCase("Wed"))
			Day_Title = context.getString(R.string.wednesday);
		else if (Day_Title.equalsIgnoreCase("Thu"))
			Day_Title = context.getString(R.string.thursday);
		else if (Day_Title.equalsIgnoreCase("Fri"))
			Day_Title = context.getString(R.string.friday);
		else if (Day_Title.equalsIgnoreCase("Sat"))
			Day_Title = context.getString(R.string.saturday);
		else if (Day_Title.equalsIgnoreCase("Sun"))
			Day_Title = context.getString(R.string.sunday);
		return Day_Title;

	}

	public static String translateDay(int Day, Context context) {
		String Day_Title = null;
		// Takes Calendar day constants, Sunday = 1 to Saturday = 7; any other number returns null.
		switch (Day) {
			case Calendar.SUNDAY:
				Day_Title = context.getString(R.string.sunday);
				break;
			case Calendar.MONDAY:
				Day_Title = context.getString(R.string.monday);
				break;
			case Calendar.TUESDAY:
				Day_Title = context.getString(R.string.tuesday);
				break;
			case Calendar.WEDNESDAY:
				Day_Title = context.getString(R.string.wednesday);
				break;
			case Calendar.THURSDAY:
				Day_Title = context.getString(R.string.thursday);
				break;
			case Calendar.FRIDAY:
				Day_Title = context.getString(R.string.friday);
				break;
			case Calendar.SATURDAY:
				Day_Title = context.getString(R.string.saturday);
				break;

		}
		return Day_Title;
	}

	public static String translateDCODay(int Day, Context context) {
		String Day_Title = null;
		// Counts from zero, Sunday = 0 to Saturday = 6, one less than translateDay(int); any other
		// number returns null.
		switch (Day) {
			case 0:
				Day_Title = context.getString(R.string.sunday);
				break;
			case 1:
				Day_Title = context.getString(R.string.monday);
				break;
			case 2:
				Day_Title = context.getString(R.string.tuesday);
				break;
			case 3:
				Day_Title = context.getString(R.string.wednesday);
				break;
			case 4:
				Day_Title = context.getString(R.string.thursday);
				break;
			case 5:
				Day_Title = context.getString(R.string.friday);
				break;
			case 6:
				Day_Title = context.getString(R.string.saturday);
				break;

		}
		return Day_Title;
	}

	public static String translateDCODay(String Day, Context context) {
		String Day_Title = Day;
		// When the app language is English the input comes back as it is, so only non-English
		// locales replace a full English day name with the resource string.
		if (!AppValues.locale.getLanguage().equals("en")) {
			if (Day.equalsIgnoreCase("sunday")) {
				Day_Title = context.getString(R.string.sunday);
			} else if (Day.equalsIgnoreCase("monday")) {
				Day_Title = context.getString(R.string.monday);
			} else if (Day.equalsIgnoreCase("tuesday")) {
				Day_Title = context.getString(R.string.tuesday);
			} else if (Day.equalsIgnoreCase("wednesday")) {
				Day_Title = context.getString(R.string.wednesday);
			} else if (Day.equalsIgnoreCase("thursday")) {
				Day_Title = context.getString(R.string.thursday);
			} else if (Day.equalsIgnoreCase("friday")) {
				Day_Title = context.getString(R.string.friday);
			} else if (Day.equalsIgnoreCase("saturday")) {
				Day_Title = context.getString(R.string.saturday);
			}
		}
		return Day_Title;
	}

	/**
	 * Get Day from Date
	 */
	public static String getDayFromDate(String deliveryDate1, String sInputDateFormat) {
		// Parses with the lenient getCalendarFromString and uses the result directly, so the date
		// must parse in the given format.
		Calendar calendarDay = DateTimeUtils.getCalendarFromString(deliveryDate1, sInputDateFormat);
		int day = calendarDay.get(Calendar.DAY_OF_WEEK);
		// getWeekdays() is indexed by the Calendar constants 1 to 7 with an empty slot 0, so
		// DAY_OF_WEEK picks the name straight out; names follow the default locale.
		String[] strDays = new DateFormatSymbols().getWeekdays();
		return strDays[day];
	}

	public static ArrayList<String> GetHoursOfOperationAsString(Context context, java.util.ArrayList<OperatingSchedule> operScheduleList) {
		int count = 0;
		ArrayList<String> hoursStringList = new ArrayList<String>();
		OperatingSchedule prevDay = null;

		for (int i = 0; i < operScheduleList.size(); i++) {
			OperatingSchedule day = operScheduleList.get(i);
			// The first pass handles every non-Sunday entry in list order and assumes entries for
			// the same day sit next to each other.
			if (!day.getDayOfWeek().equals("01")) {
				if (prevDay != null) {
					// A repeated day code means a second opening period for that day; it is
					// appended to the previous line after ";", for example "…=09:00 AM - 12:00
					// PM;01:00 PM - 05:00 PM".
					if (prevDay.getDayOfWeek().equals(day.getDayOfWeek())) {
						String temp = hoursStringList.get(hoursStringList.size() - 1);
						hoursStringList.remove(hoursStringList.size() - 1);
						hoursStringList.add(temp + ";" + formatDateTime(context, day.getOpenTime(), MILITARY_TIME_FORMAT_NOSEC) + " - " + formatDateTime(context, day.getCloseTime(), MILITARY_TIME_FORMAT_NOSEC));
					} else {
						// A new day with the same open and close times as the day before it
						// extends the previous line's day part into a range rather than adding a
						// line.
						if (day.getOpenTime().equals(prevDay.getOpenTime()) && day.getCloseTime().equals(prevDay.getCloseTime())) {
							String[] hours = hoursStringList.get(hoursStringList.size() - 1).split("=");
							if (hours.length == 2) {
								hoursStringList.remove(hoursStringList.size() - 1);
								// A day part that already holds " - " keeps its first day and gets
								// this day as its new end, so Mon, Tue, Wed with equal hours end
								// as one "Mon - Wed=…" line.
								if (hours[0].contains("-")) {
									String[] days = hours[0].split(" - ");
									if (days.length == 2) {
										hoursStringList.add(days[0] + " - " + getDayOfWeek(context, day.getDayOfWeek()) + "=" + hours[1]);
									}
								} else {
									hoursStringList.add(hours[0] + " - " + getDayOfWeek(context, day.getDayOfWeek()) + "=" + hours[1]);
								}
							}
						} else {
							hoursStringList.add(getOperatingScheduleAsString(context, day));
						}
					}
				} else {
					hoursStringList.add(getOperatingScheduleAsString(context, day));
				}
				// prevDay moves only over non-Sunday entries, so a Sunday in the middle of the
				// list does not break a range.
				prevDay = day;
			}
		}

		//Get Sunday Days of Operation
		for (int i = 0; i < operScheduleList.size(); i++) {
			OperatingSchedule day = operScheduleList.get(i);
			if (day.getDayOfWeek().equals("01")) {
				if (count == 0) {
					hoursStringList.add(getOperatingScheduleAsString(context, day));
				} else {
					String temp = hoursStringList.get(hoursStringList.size() - 1);
					hoursStringList.remove(hoursStringList.size() - 1);
					hoursStringList.add(temp + ";" + formatDateTime(context, day.getOpenTime(), MILITARY_TIME_FORMAT_NOSEC) + " - " + formatDateTime(context, day.getCloseTime(), MILITARY_TIME_FORMAT_NOSEC));

				}
			} else {
				break;
			}
		}
		return hoursStringList;
	}

	public static ArrayList<String> GetDaysOfOperationAsString(Context context, java.util.ArrayList<DaysOfOperation> operScheduleList) {
		ArrayList<String> hoursStringList = new ArrayList<String>();
		DaysOfOperation prevDay = null;

		for (int i = 0; i < operScheduleList.size(); i++) {
			DaysOfOperation day = operScheduleList.get(i);
			// Weekend days are found by comparing the translated name with the Sunday and Saturday
			// strings, since DCO day codes count from 0; they are left out here and added after
			// this loop.
			if (!getDCODayOfWeek(context, day.getDayOfWeek()).equals(context.getString(R.string.sunday)) && !getDCODayOfWeek(context, day.getDayOfWeek()).equals(context.getString(R.string.saturday))) {
				if (prevDay != null) {
					// Days are compared period by period: each matching period merges this day
					// into the previous line, and the first period that differs adds the day's own
					// full line and stops.
					for (int j = 0; j < day.getHoursOfOperation().size(); j++) {
						if (prevDay.getHoursOfOperation().size() > j) {
							if (((HoursOfOperation) day.getHoursOfOperation().get(j)).getStartTime().equals(((HoursOfOperation) prevDay.getHoursOfOperation().get(j)).getStartTime()) && ((HoursOfOperation) day.getHoursOfOperation().get(j)).getEndTime().equals(((HoursOfOperation) prevDay.getHoursOfOperation().get(j)).getEndTime())) {
								String[] hours = hoursStringList.get(hoursStringList.size() - 1).split("=");
								if (hours.length == 2) {
									hoursStringList.remove(hoursStringList.size() - 1);
									if (hours[0].contains("-")) {
										String[] days = hours[0].split(" - ");
										if (days.length == 2) {
											// Here the new day is put first and the old range's
											// end day is kept, so the merged label reads "new day
											// - end day".
											hoursStringList.add(getDCODayOfWeek(context, day.getDayOfWeek()) + " - " + days[1] + "=" + hours[1]);
										}
									} else {
										hoursStringList.add(getDCODayOfWeek(context, day.getDayOfWeek()) + " - " + hours[0] + "=" + hours[1]);
									}
								}
							} else {
								hoursStringList.add(getOperatingScheduleAsString(context, day));
								break;
							}
						} else {
							// When the previous day has no period at index j, this day's full line
							// is added.
							hoursStringList.add(getOperatingScheduleAsString(context, day));
						}
					}
				} else {
					hoursStringList.add(getOperatingScheduleAsString(context, day));
				}
				prevDay = day;
			}
		}
		//Get Saturday Days of Operation
		for (int i = 0; i < operScheduleList.size(); i++) {
			DaysOfOperation day = operScheduleList.get(i);
			// Only the first Saturday entry in the list is added, and it is never merged with
			// other days.
			if (getDCODayOfWeek(context, day.getDayOfWeek()).equals(context.getString(R.string.saturday))) {
				hoursStringList.add(getOperatingScheduleAsString(context, day));
				break;
			}
		}

		//Get Sunday Days of Operation
		for (int i = 0; i < operScheduleList.size(); i++) {
			DaysOfOperation day = operScheduleList.get(i);
			// Likewise only the first Sunday entry is added, after Saturday, so the output lists
			// weekdays, then Saturday, then Sunday.
			if (getDCODayOfWeek(context, day.getDayOfWeek()).equals(context.getString(R.string.sunday))) {
				hoursStringList.add(getOperatingScheduleAsString(context, day));
				break;
			}
		}

		return hoursStringList;
	}


	public static ArrayList<String> GetLocatorHoursOfOperationAsString(Context context, java.util.ArrayList<com.galberio.mobile.android.locator.common.DayOfWeek> operScheduleList) {

		int count = 0;
		ArrayList<String> hoursStringList = new ArrayList<String>();
		DayOfWeek prevDay = null;
		for (int i = 0; i < operScheduleList.size(); i++) {
			DayOfWeek day = operScheduleList.get(i);
			// The same grouping as GetHoursOfOperationAsString, except locator day codes are
			// unpadded, so Sunday is "1" and not "01".
			if (!day.getDay().equals("1")) {
				if (prevDay != null) {
					if (prevDay.getDay().equals(day.getDay())) {
						String temp = hoursStringList.get(hoursStringList.size() - 1);
						hoursStringList.remove(hoursStringList.size() - 1);
						hoursStringList.add(temp + ";" + formatDateTime(context, day.getOpenHrs(), MILITARY_TIME_FORMAT_NOSEC) + " - " + formatDateTime(context, day.getCloseHrs(), MILITARY_TIME_FORMAT_NOSEC));
					} else {
						if (day.getOpenHrs().equals(prevDay.getOpenHrs()) && day.getCloseHrs().equals(prevDay.getCloseHrs())) {
							String[] hours = hoursStringList.get(hoursStringList.size() - 1).split("=");
							if (hours.length == 2) {
								hoursStringList.remove(hoursStringList.size() - 1);
								if (hours[0].contains("-")) {
									String[] days = hours[0].split(" - ");
									if (days.length == 2) {
										hoursStringList.add(days[0] + " - " + getDayOfWeek(context, day.getDay()) + "=" + hours[1]);
									}
								} else {
									hoursStringList.add(hours[0] + " - " + getDayOfWeek(context, day.getDay()) + "=" + hours[1]);
								}
							}
						} else {
							hoursStringList.add(getOperatingScheduleAsString(context, day));
						}
					}
				} else {
					hoursStringList.add(getOperatingScheduleAsString(context, day));
				}
				prevDay = day;
			}
		}

		//Get Sunday Days of Operation
		for (int i = 0; i < operScheduleList.size(); i++) {
			DayOfWeek day = operScheduleList.get(i);
			// Only Sunday entries at the front of the list are added, each as its own line; the
			// loop ends at the first entry of another day.
			if (day.getDay().equals("1")) {
				if (count == 0) {
					hoursStringList.add(getOperatingScheduleAsString(context, day));
				} else {
					String temp = hoursStringList.get(hoursStringList.size() - 1);
					hoursStringList.remove(hoursStringList.size() - 1);
					hoursStringList.add(temp + ";" + formatDateTime(context, day.getOpenHrs(), MILITARY_TIME_FORMAT_NOSEC) + " - " + formatDateTime(context, day.getCloseHrs(), MILITARY_TIME_FORMAT_NOSEC));

				}
			} else {
				break;
			}
		}
		return hoursStringList;
	}

	private static String getDayOfWeek(Context context, String day) {
		String dayOfWeek = "";
		try {
			// Parses the string code as a Calendar day number, so "01" and "1" both give the
			// Sunday string; text that does not parse gives "" after the trace.
			int days = Integer.parseInt(day);
			dayOfWeek = translateDay(days, context);
		} catch (Exception e) {

			e.printStackTrace();
		}

		return dayOfWeek;

	}

	private static String getDCODayOfWeek(Context context, String day) {
		String dayOfWeek = "";
		try {
			// Same as getDayOfWeek but with the zero-based DCO numbering, so "0" gives the Sunday
			// string.
			int days = Integer.parseInt(day);
			dayOfWeek = translateDCODay(days, context);
		} catch (Exception e) {

			e.printStackTrace();
		}

		return dayOfWeek;

	}

	public static String getOperatingScheduleAsString(Context context, OperatingSchedule day) {
		StringBuilder scheduleString = new StringBuilder();
		try {
			// Builds "day=open - close" or "day=" plus the closed string; if an exception is
			// thrown partway, the text built so far is returned.
			int days = Integer.parseInt(day.getDayOfWeek());
			// Day code 0 or below writes no day name, so the line starts with "=".
			if (days > 0) {
				scheduleString.append(translateDay(days, context));
			}
			scheduleString.append("=");
			if (day.isClosedIndicator()) {
				scheduleString.append(context.getString(R.string.closed));
			} else {
				// Times are reformatted from "kkmm" into the app locale's display pattern, for
				// example "0900" becomes "09:00 AM" under en_US.
				scheduleString.append(formatDateTime(day.getOpenTime(), MILITARY_TIME_FORMAT_NOSEC, getCurrentTimeFormat(AppValues.locale.toString())));
				scheduleString.append(" - ");
				scheduleString.append(formatDateTime(day.getCloseTime(), MILITARY_TIME_FORMAT_NOSEC, getCurrentTimeFormat(AppValues.locale.toString())));
			}
		} catch (NumberFormatException numbError) {
			numbError.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}
		return scheduleString.toString();
	}

	public static String getOperatingScheduleAsString(Context context, DaysOfOperation day) {
		StringBuilder scheduleString = new StringBuilder();
		try {
			int days = Integer.parseInt(day.getDayOfWeek());
			// Zero counts here because DCO days start at 0 for Sunday.
			if (days >= 0) {
				scheduleString.append(translateDCODay(days, context));
			}
			scheduleString.append("=");
			if (day.getIsClosedIndicator()) {
				scheduleString.append(context.getString(R.string.closed));
			} else {
				// Each opening period is written as "start - end", with ";" between periods, the
				// same separator the builders use for split days.
				for (int j = 0; j < day.getHoursOfOperation().size(); j++) {
					if (j > 0) {
						scheduleString.append(";");
					}
					scheduleString.append(formatDateTime(((HoursOfOperation) day.getHoursOfOperation().get(j)).getStartTime(), MILITARY_TIME_FORMAT_NOSEC, getCurrentTimeFormat(AppValues.locale.toString())));
					scheduleString.append(" - ");
					scheduleString.append(formatDateTime(((HoursOfOperation) day.getHoursOfOperation().get(j)).getEndTime(), MILITARY_TIME_FORMAT_NOSEC, getCurrentTimeFormat(AppValues.locale.toString())));
				}
			}
		} catch (NumberFormatException numbError) {
			numbError.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}
		return scheduleString.toString();
	}

	public static String getOperatingScheduleAsString(Context context, DayOfWeek day) {
		StringBuilder scheduleString = new StringBuilder();
		try {
			// Locator day codes follow Calendar numbering, so "1" is Sunday and 0 or below writes
			// no day name.
			int days = Integer.parseInt(day.getDay());
			if (days > 0) {
				scheduleString.append(translateDay(days, context));
			}
			scheduleString.append("=");
			if (day.isClosedIndicator()) {
				scheduleString.append(context.getString(R.string.closed));
			} else {
				scheduleString.append(formatDateTime(day.getOpenHrs(), MILITARY_TIME_FORMAT_NOSEC, getCurrentTimeFormat(AppValues.locale.toString())));
				scheduleString.append(" - ");
				scheduleString.append(formatDateTime(day.getCloseHrs(), MILITARY_TIME_FORMAT_NOSEC, getCurrentTimeFormat(AppValues.locale.toString())));
			}
		} catch (NumberFormatException numbError) {
			numbError.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}
		return scheduleString.toString();
	}

	public static String getCurrentDate() {

		Calendar c = Calendar.getInstance();
		// Today's date as MM/dd/yyyy in the default time zone and locale.
		SimpleDateFormat df = new SimpleDateFormat(MONTH_DAY_YEAR_FORMAT);
		return df.format(c.getTime());

	}

	private static DateFormat getDateFormat(final String dateString) {

		DateFormat dateFormat = null;
		Date date = null;
		// Candidate patterns are tried in this order and the first that fits wins, so day-first
		// strings such as "05.12.2024" only reach the dotted patterns after the slash patterns
		// fail.
		final ArrayList<SimpleDateFormat> dateFormats = new ArrayList<SimpleDateFormat>() {
			{
				add(new SimpleDateFormat("M/dd/yyyy"));
				add(new SimpleDateFormat(MONTH_DAY_YEAR_FORMAT));
				add(new SimpleDateFormat("dd.M.yyyy"));
				add(new SimpleDateFormat("dd.MMM.yyyy"));
				add(new SimpleDateFormat("yyyyMMdd"));
				add(new SimpleDateFormat("dd-MMM-yyyy"));
				add(new SimpleDateFormat("M/dd/yyyy hh:mm:ss a"));
				add(new SimpleDateFormat("dd.M.yyyy hh:mm:ss a"));
				add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
				add(new SimpleDateFormat(MONTH_DAY_YEAR_FORMAT + " HH:mm:ss"));
				add(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"));
			}
		};

		for (DateFormat format : dateFormats) {
			try {
				// Non-lenient, so out-of-range values such as month 13 fail rather than rolling
				// over into the next year.
				format.setLenient(false);
				date = format.parse(dateString);
				ParsePosition position = new ParsePosition(0);
				// parse(String) accepts a match that stops early; the ParsePosition check also
				// requires the whole string to be used. Example: "12/31/2024 10:00:00" parses with
				// "M/dd/yyyy" but stops at index 10 of 19, so later patterns are tried until
				// "MM/dd/yyyy HH:mm:ss" fits.
				if (format.parse(dateString, position) == null || position.getIndex() != dateString.length()) {
					date = null;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (date != null) {
				dateFormat = format;
				break;
			}
		}

		// Null when no pattern fits the whole string.
		return dateFormat;
	}

	public static boolean compareDateStrings(String value1, String comparison, String value2) {
		Date date1 = null, date2 = null;
		boolean status = false;
		final Calendar cal1 = Calendar.getInstance(), cal2 = Calendar.getInstance();


		try {
			// Each side finds its own pattern, so "12/31/2024" and "2025-01-01 00:00:00" can still
			// be compared.
			DateFormat format1 = getDateFormat(value1), format2 = getDateFormat(value2);
			if (format1 != null && format2 != null) {
				date1 = format1.parse(value1);
				date2 = format2.parse(value2);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// If either value fits no pattern or fails to parse, both dates are not set and the result
		// stays false.
		if (date1 != null && date2 != null) {
			cal1.setTime(date1);
			cal2.setTime(date2);
			// The operator is one of ">", "<" or "="; any other string gives false. "=" uses
			// Calendar.equals on two calendars made the same way.
			if (comparison.equalsIgnoreCase(">")) {
				status = cal1.after(cal2);
			} else if (comparison.equalsIgnoreCase("<")) {
				status = cal1.before(cal2);
			} else if (comparison.equalsIgnoreCase("=")) {
				status = cal1.equals(cal2);
			}
		}

		return status;
	}

	public static boolean isLessThanThirtyDays(Context context, String timeToFormat) {
		boolean islessThanThirty = false;
		SimpleDateFormat dtFormater = new SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, new Locale("en", "US"));
		dtFormater.setLenient(false);

		Date dt;
		try {

			dt = dtFormater.parse(timeToFormat);
			Calendar cal = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();

			cal2.setTime(dt);
			long startTime = cal.getTimeInMillis();
			long endTime = cal2.getTimeInMillis();

			// Only dates still ahead of now are checked; today or a past date gives false.
			if (cal.getTimeInMillis() < cal2.getTimeInMillis()) {

				long diffTime = endTime - startTime;

				// Integer division drops partial days, so a date 29.9 days ahead counts as 29 and
				// gives true, and one 30.1 days ahead counts as 30 and gives false.
				long diffDays = diffTime / (1000 * 60 * 60 * 24);

				if (diffDays < 30) {
					islessThanThirty = true;
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return islessThanThirty;
	}

	/** A date of the MM/dd/yyyy form that exists ("02/30/2024" does not); false for null. */
	public static boolean isDateValid(Context context, String date) {
		if (date == null) {
			return false;
		}
		// The US locale and non-lenient mode make the check the same on every device.
		SimpleDateFormat format = new SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, Locale.US);
		format.setLenient(false);
		try {
			format.parse(date.trim());
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** The weekday of the date in the default locale ("Monday"); "" for null. */
	public static String getDayName(Date date, Context context) {
		// Example: a Monday gives "Monday" under an English default locale and "lundi" under a
		// French one.
		return date == null ? "" : new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
	}

	/**
	 * Whole days from the first MM/dd/yyyy date to the second, counted by calendar day; 0 when
	 * either does not parse.
	 */
	public static long daysBetween(Context context, String startDate, String endDate) {
		Calendar start = getCalendarFromString(startDate, MONTH_DAY_YEAR_FORMAT);
		Calendar end = getCalendarFromString(endDate, MONTH_DAY_YEAR_FORMAT);
		if (start == null || end == null) {
			return 0;
		}
		// Adding the zone and daylight offsets turns each instant into local wall-clock time
		// before dividing, so days are counted by calendar day. Example: 03/09 to 03/11 across a
		// spring-forward night is 47 hours, which plain division truncates to 1, while this gives
		// 2.
		long startDay = (start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET)) / 86400000L;
		long endDay = (end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET)) / 86400000L;
		return endDay - startDay;
	}

	/** An English day name in its three-letter form ("Monday" gives "Mon"); other text as it is. */
	public static String abbreviateDay(String day) {
		// The US weekday array has an empty slot 0, so the loop runs over the Calendar constants 1
		// to 7.
		String[] names = new DateFormatSymbols(Locale.US).getWeekdays();
		String name = day == null ? "" : day.trim();
		for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
			// Any prefix of three or more letters matches without regard to case, so "tues" and
			// "Tuesday" both give "Tue"; "Mo" is too short and is returned unchanged.
			if (name.length() >= 3 && names[i].toLowerCase(Locale.US).startsWith(name.toLowerCase(Locale.US))) {
				return names[i].substring(0, 3);
			}
		}
		// The untrimmed input is returned when nothing matches, which includes returning null for
		// null.
		return day;
	}

	/** The locale's country in the default locale's language. */
	public static String getCountryName(Locale countryLocale, Context context) {
		// Example: Locale.FRANCE gives "France" on an English device and "Frankreich" on a German
		// one.
		return countryLocale.getDisplayCountry(Locale.getDefault());
	}

	/** "EN_gb" gives "en_GB": the language in lower case, the country in upper case. */
	public static String formatLocaleCode(String localeCode) {
		// Only the first underscore splits the code, so "en_us_x" gives "en_US_X", and a code
		// without an underscore such as "FR" is just lower-cased to "fr".
		int separator = localeCode.indexOf('_');
		if (separator < 0) {
			return localeCode.toLowerCase(Locale.US);
		}
		return localeCode.substring(0, separator).toLowerCase(Locale.US) + "_"
				+ localeCode.substring(separator + 1).toUpperCase(Locale.US);
	}
}
