package unnamed;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Month and day names of the calendar view, in the default locale, and date helpers.
 */
public final class CalendarUtils {

	private CalendarUtils() {
	}

	/** The short weekday names, Sunday first, as the grid's columns show them. */
	public static ArrayList<String> getDayNames(Context context) {
		String[] names = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
		ArrayList<String> dayNames = new ArrayList<String>();
		for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
			dayNames.add(names[day]);
		}
		return dayNames;
	}

	/** The full name of a month, 0 for January as Calendar.MONTH gives it. */
	public static String getMonthName(int month) {
		return DateFormatSymbols.getInstance(Locale.getDefault()).getMonths()[month];
	}

	/** The last day of the month that the date falls in. */
	public static Calendar getLastDayOfMonth(Date date) {
		Calendar calendar = toCalendar(date);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar;
	}

	/** False for null. */
	public static boolean isToday(Calendar date) {
		if (date == null) {
			return false;
		}
		Calendar today = Calendar.getInstance();
		return date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& date.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
	}

	public static Calendar toCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
}
